/*
 * Receives the service report detail result and, on success, builds the report page. It sizes and
 * fills the header views first. It then appends each section to the activity's dynamicView
 * container in a fixed order: evaluation suggestions (audio, numbered content, attachments),
 * relevant data, consultant cards, recommended services in pairs, an important note and a closing
 * block. Some sections go through activity helpers (addTitleView, addSuggestView,
 * addRecommendView, setupMaterials), while others are inflated here and appended with
 * UiHelper.addViewWithSize, so the order of the calls is the on-screen order. It also creates the
 * activity's audioPlayer, which the progress listener and toggle click work on. A failed result is
 * only logged.
 */
package app.healthrecord.report

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import app.support.UiHelper
import app.ui.view.onClickWithView
import com.garvefen.common.androidktx.core.load
import com.blankj.utilcode.util.ScreenUtils
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.network.model.Resource
import com.garvefen.common.record.AudioBean
import com.garvefen.common.record.AudioPlayer
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailUiBean
import com.garvefen.healthmgr.intention.bean.UploadFileBean
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref

class ServiceReportObserver(
    @JvmField val activity: HealthServiceReportDetailActivity
) : Observer<Any> {
    /**
     * Any value that is not a Resource throws ClassCastException here.
     */
    override fun onChanged(res: Any) {
        val resource = res as Resource<*>
        //状态序号：0 成功，1 失败
        when (resource.status.ordinal) {
            // The branch is chosen by the status enum's ordinal, so it depends on the declaration
            // order of that enum. Any ordinal other than 0 or 1 does nothing.
            0 -> { //接口返回结果成功
                // A successful result with null data leaves the page untouched.
                val serviceReportData =
                    resource.data as ServiceReportDetailBean?
                if (serviceReportData != null) {
                    //设置顶部图片
                    val topImage = activity.findViewById<ImageView>(R.id.imTopView)
                    // The height is truncated to an int. For example, a 2400 px screen gives 2400
                    // × 0.67 = 1608.0, so 1608 px.
                    val topImageParams = topImage.layoutParams as ViewGroup.LayoutParams
                    //设置图片高度为 占屏幕的2/3
                    topImageParams.height = (ScreenUtils.getScreenHeight() * 0.67).toInt()
                    topImage.layoutParams = topImageParams
                    //设置标题，动态设置顶部距离
                    val tvServiceName = activity.findViewById<TextView>(R.id.tvServiceName)
                    val layoutParams = tvServiceName.layoutParams as ViewGroup.MarginLayoutParams
                    // The title bar height is added to the existing margin rather than replacing
                    // it. For example, a margin of 20 and a bar height of 88 give 108. Running
                    // this again would shift the title further down.
                    layoutParams.topMargin += activity.titleBarHeight
                    tvServiceName.layoutParams = layoutParams
                    //加载顶部图片
                    topImage.load(serviceReportData.topImg, 0, 0, false, false, 0, false, false)
                    //服务名称
                    tvServiceName.text = serviceReportData.productName + "\n服务报告"
                    //设置描述信息
                    activity.findViewById<TextView>(R.id.tvPrologue).text =
                        serviceReportData.prologue
                    //设置签名和日期时间
                    activity.findViewById<TextView>(R.id.tvSign).text =
                        serviceReportData.conclusion.sign
                    // conclusion is read without a null check, for both the sign and the service
                    // date here and for the closing text at the end.
                    activity.findViewById<TextView>(R.id.tvSignTime).text =
                        serviceReportData.conclusion.serviceDate
                    //评估建议类
                    val estimateAdvise = serviceReportData.estimateAdvise
                    // The suggestions section, with its title, appears only when estimateAdvise
                    // exists and has audio, a non-empty content list or non-empty materials.
                    if (estimateAdvise != null && (estimateAdvise.sounds != null || !estimateAdvise.contentList.isEmpty() || !estimateAdvise.materials.isEmpty())) {
                        //评估建议类标题
                        activity.addTitleView(
                            ServiceReportDetailUiBean(
                                0,
                                "评估建议Evaluation Suggestions",
                                null, null, null, null, "", null, null, 2
                            ), true
                        )

                        //普通音频类
                        val sounds = estimateAdvise.sounds
                        if (sounds != null) {
                            // The UI bean is type 1 and wraps an AudioBean built from the sound's
                            // URL and name with a fixed id of 1L. Only its audioBean is used
                            // further on, at the load call below.
                            val audioBean = ServiceReportDetailUiBean(
                                1,
                                "",
                                null, null, AudioBean(1L, sounds.fileUrl, sounds.fileName),
                                null, "", null, null, 2
                            )
                            // A new player replaces any player the activity already held. The
                            // toggle click and the progress listener both work through this
                            // activity field.
                            activity.audioPlayer = AudioPlayer(activity)
                            // The view is inflated against dynamicView so it gets matching layout
                            // params, but it is not attached until addViewWithSize below.
                            val inflate: View =
                                LayoutInflater.from(activity).inflate(
                                    R.layout.layout_item_suggest_audio,
                                    activity.findViewById<LinearLayout>(R.id.dynamicView),
                                    false
                                )
                            //设置播放监听
                            val durationText = Ref.ObjectRef<String>().apply {
                                // This mutable holder starts empty and is handed to the progress
                                // listener, which receives both it and the inflated audio row.
                                element = ""
                            }
                            // The listener is registered before load() at the end of this block.
                            // Whatever the player reports for this sound therefore reaches the
                            // listener tied to this row.
                            activity.audioPlayer!!.setListener(
                                AudioProgressListener(
                                    durationText,
                                    inflate
                                )
                            )
                            //控制语音播放
                            val ivAudioControl = inflate.findViewById<ImageView>(R.id.imAudioControl)
                            // Each click creates a new AudioToggleClick for the activity and
                            // passes it the clicked view.
                            ivAudioControl.onClickWithView(
                                { AudioToggleClick(activity).invoke(it) }
                            )
                            UiHelper.addViewWithSize(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                activity.findViewById<LinearLayout>(R.id.dynamicView), inflate
                            )
                            // The sound is loaded only after the row has been added to the page.
                            activity.audioPlayer!!.load(audioBean.audioBean)
                        }
                        //内容类
                        if (estimateAdvise.contentList.isNotEmpty()) {
                            // The counter is pre-incremented, so titles "A" and "B" become "1、A"
                            // and "2、B".
                            var i = 0
                            for (suggestedService in estimateAdvise.contentList) {
                                val contentBean = ServiceReportDetailUiBean(
                                    2,
                                    "${++i}、${suggestedService.title}",
                                    suggestedService,
                                    null, null, null, "", null, null, 2
                                )
                                activity.addSuggestView(contentBean)
                            }
                        }
                        //附件类
                        if (estimateAdvise.materials.isNotEmpty()) {
                            // The material entries are built the same way as the relevant-data
                            // entries below.
                            val arrayList: ArrayList<UploadFileBean> = arrayListOf()
                            for ((index, pitemDataBean) in estimateAdvise.materials.withIndex()) {
                                // All entries share one current-time value, taken per item. The
                                // third argument is 0 for the first material and 2 for every later
                                // one, and progress starts at 0.
                                arrayList.add(
                                    UploadFileBean(
                                        2,
                                        System.currentTimeMillis(),
                                        if (index == 0) {
                                            0
                                        } else {
                                            2
                                        },
                                        pitemDataBean.fileName,
                                        pitemDataBean.fileType,
                                        pitemDataBean.fileUrl,
                                        progress = 0f
                                    )
                                )
                            }

                            // The attachment number continues after the content items. Three
                            // content items give "4、附件", and an empty content list gives "1、附件".
                            val attachmentBean =
                                ServiceReportDetailUiBean(
                                    3,
                                    "${estimateAdvise.contentList.size + 1}、附件",
                                    null, arrayList,
                                    null, null, "", null, null, 2
                                )
                            //初始化附件布局
                            val fileView: View =
                                LayoutInflater.from(activity).inflate(
                                    R.layout.layout_item_suggest_file,
                                    activity.findViewById<LinearLayout>(R.id.dynamicView),
                                    false
                                )
                            val tvSuggestFileTitle = fileView
                                .findViewById<TextView>(R.id.tvSuggestFileTitle)
                            // The title is set on the inflated view directly, not through a title
                            // helper.
                            tvSuggestFileTitle.text = attachmentBean.titleName
                            val suggestFileRv = fileView
                                .findViewById<RecyclerView>(R.id.suggestFileRv)
                            // The RecyclerView is bound to the bean's file list before its parent
                            // view is added to the page.
                            activity.setupMaterials(suggestFileRv, attachmentBean)
                            UiHelper.addViewWithSize(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                activity.findViewById<LinearLayout>(R.id.dynamicView), fileView
                            )
                        }
                    }
                    //相关资料 展示
                    if (serviceReportData.relevantDataList.isNotEmpty()) {
                        // The relevant-data title is added only when the list has entries, with
                        // the same true flag as the suggestions title.
                        activity.addTitleView(
                            ServiceReportDetailUiBean(
                                0,
                                "相关资料Relevant Data",
                                null, null, null, null, "", null, null, 2
                            ), true
                        )
                        //相关资料类
                        val arrayList: ArrayList<UploadFileBean> = arrayListOf()
                        // Each entry gets the same arguments as the attachment entries, including
                        // 0 for the first and 2 for the rest.
                        for ((index, pitemDataBean) in serviceReportData.relevantDataList.withIndex()) {
                            arrayList.add(
                                UploadFileBean(
                                    2,
                                    System.currentTimeMillis(),
                                    if (index == 0) {
                                        0
                                    } else {
                                        2
                                    },
                                    pitemDataBean.fileName,
                                    pitemDataBean.fileType,
                                    pitemDataBean.fileUrl,
                                    progress = 0f
                                )
                            )
                        }

                        // The relevant-data bean is type 7 with an empty title, so no numbered
                        // heading is shown, unlike the attachments.
                        val relevantDataBean =
                            ServiceReportDetailUiBean(
                                7,
                                "",
                                null, arrayList,
                                null, null, "", null, null, 2
                            )
                        //初始化附件布局
                        val fileView: View =
                            LayoutInflater.from(activity).inflate(
                                R.layout.layout_item_suggest_relevant,
                                activity.findViewById<LinearLayout>(R.id.dynamicView),
                                false
                            )
                        // Unlike the attachment layout, this one sets no title text. Only its list
                        // is bound.
                        val fileRv = fileView
                            .findViewById<RecyclerView>(R.id.relevantFileRv)
                        activity.setupMaterials(fileRv, relevantDataBean)
                        UiHelper.addViewWithSize(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            activity.findViewById<LinearLayout>(R.id.dynamicView), fileView
                        )
                    }
                    // The consultant section is skipped entirely when the list is empty.
                    if (serviceReportData.doctorRemarkList.isNotEmpty()) {
                        activity.addTitleView(
                            ServiceReportDetailUiBean(
                                0,
                                "顾问简介Consultant Introduction",
                                null, null, null, null, "", null, null, 2
                            ), true
                        )
                        // Each consultant gets its own inflated card, appended in list order.
                        for (doctorRemarkBean1 in serviceReportData.doctorRemarkList) {
                            val doctorRemarkBean =
                                ServiceReportDetailUiBean(
                                    4,
                                    "",
                                    null, null, null, doctorRemarkBean1,
                                    "", null, null, 2
                                )
                            //初始化布局
                            val doctorView: View =
                                LayoutInflater.from(activity).inflate(
                                    R.layout.layout_item_doctor_remark,
                                    activity.findViewById<LinearLayout>(R.id.dynamicView),
                                    false
                                )
                            //设置顾问头像
                            val imDoctor = doctorView.findViewById<CircleImageView>(R.id.imDoctor)
                            // doctorRemark was set to the current list element just above, so the
                            // `!!` reads here rely on that element not being null.
                            imDoctor.load(doctorRemarkBean.doctorRemark!!.headPortrait, 0, 0, false, false, 0, false, false)
                            //顾问名称
                            val tvDoctorName =
                                doctorView.findViewById<TextView>(R.id.tvDoctorName)
                            tvDoctorName.text = doctorRemarkBean.doctorRemark!!.doctorName
                            //医院和所属科室
                            val tvHospital = doctorView.findViewById<TextView>(R.id.tvHospital)
                            // When the hospital name is empty, only the department is shown.
                            // Otherwise the hospital and department are joined by one space. For
                            // example, "" and "Cardiology" give "Cardiology", while "City" and
                            // "Cardiology" give "City Cardiology".
                            if (TextUtils.isEmpty(doctorRemarkBean.doctorRemark!!.hospitalName)) {
                                tvHospital.text =
                                    "${doctorRemarkBean.doctorRemark!!.departmentName}"
                            } else {
                                tvHospital.text =
                                    "${doctorRemarkBean.doctorRemark!!.hospitalName} " +
                                            doctorRemarkBean.doctorRemark!!.departmentName
                            }
                            // The title text is placed in a ShapeTextView, so the lookup must use
                            // that type.
                            val tvDoctorPost =
                                doctorView.findViewById<ShapeTextView>(R.id.tvDoctorPost)
                            //顾问职称
                            tvDoctorPost.text = doctorRemarkBean.doctorRemark!!.title
                            //查看更多
                            val tvDoorMore = doctorView.findViewById<TextView>(R.id.tvDoctorMore)
                            // The click handler captures this consultant's bean, so each card
                            // opens its own details.
                            tvDoorMore.onClickWithView(
                                { DoctorInfoClick(activity, doctorRemarkBean).invoke(it) }
                            )
                            //添加到页面
                            UiHelper.addViewWithSize(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                activity.findViewById<LinearLayout>(R.id.dynamicView), doctorView
                            )
                        }
                    }
                    //推荐服务
                    if (serviceReportData.recommendServiceList.isNotEmpty()) {
                        // This title is added with false, unlike every other section title.
                        activity.addTitleView(
                            ServiceReportDetailUiBean(
                                0,
                                "青禾能为您提供哪些服务？",
                                null, null, null, null, "", null, null, 2
                            ), false
                        )
                        // This holds the current row between loop passes. An even index starts a
                        // row and an odd index completes it.
                        var recommendService: ServiceReportDetailUiBean? = null
                        // With five services the rows are (0,1), (2,3) and (4). The single
                        // left-only row is added only because index 4 is the last one.
                        for ((index, recommendService1) in serviceReportData.recommendServiceList.withIndex()) {
                            //服务推荐 一行两个，判断奇数和偶数
                            if (index % 2 == 0) {
                                //第一个仅设置左边推荐服务，下一个再添加
                                recommendService =
                                    ServiceReportDetailUiBean(
                                        5,
                                        "",
                                        null, null, null, null, "", recommendService1,
                                        null, 2
                                    )
                                // When the count is even, the last index is odd, so this check is
                                // needed only when an even index is the last one.
                                if (index == serviceReportData.recommendServiceList.size - 1) {
                                    //最后一个不管奇数偶数都要添加
                                    activity.addRecommendView(recommendService)
                                }
                            } else {
                                //第二个设置右边推荐服务后添加
                                recommendService!!.rightRecommendService = recommendService1
                                // The `!!` relies on the previous even index having created the
                                // row. A row is added only once it has both sides, or by the
                                // last-index check above.
                                activity.addRecommendView(recommendService)
                            }
                        }
                    }
                    //重点备注
                    val importantNote = serviceReportData.importantNote
                    // A note made only of whitespace is skipped, because it is trimmed before the
                    // empty check.
                    if (importantNote != null
                        && !importantNote.trim().isEmpty()
                    ) {
                        // The note is stored in the bean's seventh argument, the same field the
                        // closing block reads as endContent, and is shown through addSuggestView.
                        val contentBean =
                            ServiceReportDetailUiBean(
                                6,
                                "",
                                null, null, null, null, importantNote,
                                null, null, 2
                            )
                        activity.addSuggestView(contentBean)
                    }
                    //结束语
                    val contentBean =
                        ServiceReportDetailUiBean(
                            6,
                            "",
                            null, null, null, null, serviceReportData.conclusion.content,
                            null, null, 2
                        )
                    //初始化布局
                    val endView: View = LayoutInflater.from(activity).inflate(
                        R.layout.layout_item_service_report_end,
                        activity.findViewById<LinearLayout>(R.id.dynamicView),
                        false
                    )
                    // The closing text is conclusion.content, read back through the bean. This
                    // block is always added last on success, whichever sections came before it.
                    endView.findViewById<TextView>(R.id.tvEndContent).text = contentBean.endContent
                    //添加到页面
                    UiHelper.addViewWithSize(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        activity.findViewById<LinearLayout>(R.id.dynamicView), endView
                    )
                }
            }
            // A failure only writes a log entry. Nothing is shown to the user, and the views stay
            // as they were.
            1 -> {
                //加载失败
                LogUtils.e("数据加载失败")
            }
        }
    }


}
