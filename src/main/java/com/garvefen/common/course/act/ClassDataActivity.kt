/*
 * Shows a list of course files for one term, with a date header wherever the day changes, and lets
 * the user add images or documents when the launching intent allows it. initView reads the intent
 * extras and builds the title bar, add menu and loading popup. initData then binds ProjectVM
 * streams to helper observers and posts the first refresh; which streams it binds depends on
 * AppSession.isDoctor. Results come back through showTermFiles and handleLoadState. Picked files
 * arrive in onActivityResult or uploadTask, are uploaded, and their URLs are then registered
 * against orderId, termId and, for doctors, customerId.
 */
package com.garvefen.common.course.act

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.just.agentweb.A2
import com.just.agentweb.P0
import com.just.agentweb.n1
import com.just.agentweb.p
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.R
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.bean.ProjectBean
import com.garvefen.common.vm.ProjectVM
import app.classlist.ClassDataClickLambda
import app.classlist.ClassDataListObserver
import app.classlist.ClassDataListObserver2
import app.classlist.ClassDataLoadObserver
import app.classlist.ClassDataLoadingObserver
import app.classlist.ClassDataMediaChoiceListener
import app.classlist.ClassDataProjectObserver
import app.classlist.ClassDataProjectObserver2
import app.classlist.ClassDataRefreshListener
import app.classlist.ClassDataRefreshRunnable
import app.classlist.ClassDataStateObserver
import app.classlist.ClassDataStateObserver2
import app.classlist.ClassDataStateObserverAlt
import app.classlist.ClassDataStateObserverSecond
import app.classlist.ClassDataTermObserver
import app.classlist.ClassDataWebLinkClickHandler
import app.ui.state.ActionType
import app.ui.view.hide
import app.ui.view.onClick
import app.ui.view.show
import app.util.AdaptUtils
import app.vm.coroutine.AppSession
import kotlinx.android.synthetic.main.layout_common_refresh_list.*
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

//课程资料（ClassData）
class ClassDataActivity : TitleBarActivity() {

    /**
     * Set only from the is_uploading extra in initView; it decides whether the add button is shown
     * and whether uploadingPopup is created.
     */
    private var isUploading: Boolean = false //是否可上传
    /**
     * These three ids fall back to 0 when the extras are absent and are passed unchanged to the
     * register calls after each upload.
     */
    private var termId: Long = 0
    private var orderId: Long = 0
    private var customerId: Long = 0

    //上一条记录的日期，用于分组显示时间
    var lastDate = ""

    /**
     * Compared with requestCode in onActivityResult: 1 expects a list of picked paths in the
     * result extra, 3 expects a content Uri in the intent data.
     */
    private val albumRequestCode = 1
    private val fileRequestCode = 3

    /**
     * Assigned only when isUploading is true, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadingPopup: LoadingPopupView
    /**
     * Assigned in initData; the observers and every upload path rely on it being set first.
     */
    lateinit var projectVM: ProjectVM

    override fun getContentLayoutId() = R.layout.layout_common_refresh_list

    override fun initView() {
        super.initView()
        // A missing title becomes an empty string rather than null.
        val title = intent.getStringExtra("title") ?: ""
        isUploading = intent.getBooleanExtra("is_uploading", false)
        termId = intent.getLongExtra("termId", 0)
        orderId = intent.getLongExtra("orderId", 0)
        customerId = intent.getLongExtra("customerId", 0)
        titleBar().setup(title = title)
        if (isUploading) {
            titleBar().setRightImage(R.mipmap.icon_add_blue, AdaptUtils.dp2px(10.0f))
            titleBar().rightImageView().onClick {
                // The bottom list offers four labelled choices, and ClassDataMediaChoiceListener
                // gets the chosen one together with this activity.
                XPopup.Builder(this)
                    .asBottomList(
                        "", arrayOf("本地相册", "拍摄", "文件", "取消"),
                        ClassDataMediaChoiceListener(this)
                    )
                    .show()
            }
            // Built here but not shown. Back press and outside touches cannot close it, so it
            // stays up until code dismisses it.
            uploadingPopup = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("正在上传")
        }
        srl_refresh.R_2 = false
        srl_refresh.t(false)
        srl_refresh.h0 = ClassDataRefreshListener(this)

    }

    override fun initData() {
        projectVM = P0(ProjectVM::class.java)
        // The role decides the streams. Doctors watch termFileListTwo, termFileListThree and
        // doctorFileResult; everyone else watches termFiles, termFileList and termFileAddResult.
        // Each list stream has its own state observer as well.
        if (AppSession.isDoctor) {
            projectVM.termFileListTwo.state.observe(
                this,
                ClassDataStateObserverSecond(this)
            )
            projectVM.termFileListTwo.observeWith(
                this,
                ClassDataLoadObserver(this),
                false
            )
            projectVM.termFileListThree.state.observe(
                this,
                ClassDataStateObserver(this)
            )
            projectVM.termFileListThree.observeWith(
                this,
                ClassDataListObserver(this),
                false
            )
            projectVM.doctorFileResult.observeWith(
                this,
                ClassDataProjectObserver2(this),
                false
            )
        } else {
            projectVM.termFiles.state.observe(this, ClassDataStateObserverAlt(this))
            projectVM.termFiles.observeWith(
                this,
                ClassDataTermObserver(this),
                false
            )
            projectVM.termFileList.state.observe(
                this,
                ClassDataStateObserver2(this)
            )
            projectVM.termFileList.observeWith(
                this,
                ClassDataListObserver2(this),
                false
            )
            projectVM.termFileAddResult.observeWith(
                this,
                ClassDataProjectObserver(this),
                false
            )
        }
        // Bound for both roles because every upload path posts to uploading, whatever the role.
        projectVM.uploading.observeWith(this, ClassDataLoadingObserver(this), false)
        // Posting defers the first load until the current main-thread work ends, so every observer
        // above is already registered when results arrive.
        srl_refresh.post(ClassDataRefreshRunnable(this))
    }


    /**
     * The first 11 characters of create_time are the date key, so each item needs a non-null
     * create_time of at least 11 characters or substring throws. Example: keys A, A, B give
     * isShowTime true, false, true.
     */
    fun showTermFiles(list: List<ProjectBean.ProjectTermFileBean>) {
        val listNew: ArrayList<ProjectBean.ProjectTermFileBean> = ArrayList()
        // Reset on each call so the date left from an earlier list does not affect the first item.
        lastDate = ""
        for (data in list) {
            if (lastDate.isEmpty()) {
                data.isShowTime = true
                lastDate = data.create_time!!.substring(0, 11)
            } else {
                val date = data.create_time!!.substring(0, 11)
                // Only neighbouring items are compared, so an unsorted list shows a header at
                // every change of date rather than once per date.
                data.isShowTime = !TextUtils.equals(date, lastDate)
                lastDate = date
            }
            // The same objects are added, so isShowTime is also set on the items of the caller's
            // list.
            listNew.add(data)
        }
        rv_list.run {
            A2()
            p(listNew, R.layout.item_class_data) { holder, data, _ ->
                if (data.isShowTime) {
                    holder.getView<View>(R.id.tv_time).show()
                    holder.setText(R.id.tv_time, data.create_time!!.substring(0, 11))
                } else {
                    holder.getView<View>(R.id.tv_time).hide()
                }
                // The type is taken from the lowercased end of the URL, not from fileName, and
                // fileUrl must be non-null here.
                val suffix = data.fileUrl!!.lowercase(Locale.getDefault())
                val link = data.fileUrl ?: ""
                val fileName = data.fileName ?: ""
                holder.run {
                    setText(R.id.tv_file_name, fileName)
                    // Both views start hidden, and exactly one branch below shows one of them.
                    getView<View>(R.id.iv_file).hide()
                    getView<View>(R.id.iv_img).hide()
                    when {
                        // Image URLs load a thumbnail with 4dp rounded corners into iv_img; every
                        // other type shows a fixed drawable in iv_file.
                        suffix.endsWith(".jpeg") || suffix.endsWith(".jpg") ||
                                suffix.endsWith(".png") || suffix.endsWith(".bmp") -> {
                            getView<ImageView>(R.id.iv_img).show()
                            getView<ImageView>(R.id.iv_img).n1(
                                link, roundRadius = AdaptUtils.dp2px(4.0f)
                            )
                        }

                        // These suffixes have no dot, so a URL ending in report.docx matches this
                        // branch.
                        suffix.endsWith("word") || suffix.endsWith("doc") || suffix.endsWith("docx")
                        -> {
                            getView<ImageView>(R.id.iv_file).show()
                            getView<ImageView>(R.id.iv_file).n1(R.drawable.ic_file_word_new)
                        }

                        suffix.endsWith("pdf") -> {
                            getView<ImageView>(R.id.iv_file).show()
                            getView<ImageView>(R.id.iv_file).n1(R.drawable.ic_file_pdf_new)
                        }

                        suffix.endsWith("excel") || suffix.endsWith("xls") || suffix.endsWith("xlsx")
                        -> {
                            getView<ImageView>(R.id.iv_file).show()
                            getView<ImageView>(R.id.iv_file).n1(R.drawable.ic_file_excel_new)
                        }

                        else -> {
                            // Any ending not matched above, such as txt or ppt, gets the generic
                            // document icon.
                            getView<ImageView>(R.id.iv_file).show()
                            getView<ImageView>(R.id.iv_file).n1(R.drawable.ic_file_doc_new)
                        }
                    }
                    when {
                        // Image rows open through ClassDataClickLambda with the URL. All other
                        // rows go to ClassDataWebLinkClickHandler, which also receives the display
                        // name.
                        suffix.endsWith(".jpeg") || suffix.endsWith(".jpg") ||
                                suffix.endsWith(".png") || suffix.endsWith(".bmp") -> {
                            getView<View>(R.id.ll_all).onClick(
                                ClassDataClickLambda(this@ClassDataActivity, link)
                            )
                        }
                        else -> {
                            getView<View>(R.id.ll_all).onClick(
                                ClassDataWebLinkClickHandler(this@ClassDataActivity, link, fileName)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * srl_refresh.k() runs first for every state. The empty view is then shown for NO_DATA and
     * hidden for REFRESH_DATA, and any other state leaves it as it was.
     */
    fun handleLoadState(it: ActionType.LoadState) {
        srl_refresh.k()
        when (it) {
            ActionType.LoadState.REFRESH_DATA -> rl_no_data.hide()
            ActionType.LoadState.NO_DATA -> rl_no_data.show()
            else -> {}
        }
    }


    /**
     * Uploads the paths one after another in a single coroutine, because each await suspends until
     * that upload finishes. For each file it posts false to uploading, then registers the returned
     * URL through the doctor or term call chosen by AppSession.isDoctor. If await returns null,
     * the !! throws and the remaining files are not uploaded.
     */
    fun uploadTask(imgList: ArrayList<String>) {
        lifecycleScope.launch {
            for (path in imgList) {
                val imgFile = File(path)
                val imgUrl = projectVM.uploadFile(imgFile, true).await()!!.data
                projectVM.uploading.postValueAndSuccess(false)
                //判断登录者角色
                if (AppSession.isDoctor) {
                    projectVM.uploadProjectDoctorFile(
                        orderId, customerId, termId, imgFile.name ?: "", imgUrl
                    )
                } else {
                    projectVM.uploadProjectTermFile(orderId, termId, imgFile.name ?: "", imgUrl)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == albumRequestCode) {
                //本地相册
                val result = data.getStringArrayListExtra("result")!!
                lifecycleScope.launch {
                    val imgFile = File(result.first())
                    val imgUrl = projectVM.uploadFile(imgFile, true).await()!!.data
                    projectVM.uploading.postValueAndSuccess(false)
                    if (AppSession.isDoctor) {
                        projectVM.uploadProjectDoctorFile(
                            orderId, customerId, termId, imgFile.name ?: "", imgUrl
                        )
                    } else {
                        projectVM.uploadProjectTermFile(orderId, termId, imgFile.name ?: "", imgUrl)
                    }
                }
            } else if (requestCode == fileRequestCode) {
                //解析文件
                var imgFilePath: String
                // A missing Uri ends handling without any message.
                val fileUrl = data.data ?: return
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // Resolves the Uri to a file path through the media DATA column. A null cursor, a
                // missing column or a cursor with no rows all give no path.
                val actualImageCursor = contentResolver?.query(fileUrl, proj, null, null, null)
                val actualImageColumnIndex =
                    actualImageCursor?.getColumnIndex(MediaStore.Images.Media.DATA)?.takeIf { it >= 0 }
                val hasRow = actualImageCursor?.moveToFirst() == true
                val pickedPath: String? = if (actualImageColumnIndex != null && hasRow) {
                    actualImageCursor!!.getString(actualImageColumnIndex)
                } else {
                    null
                }
                if (pickedPath != null) {
                    imgFilePath = pickedPath
                } else {
                    // Without a resolved path nothing is uploaded and no message is shown.
                    return
                }
                //检测是否有后缀名
                if (!imgFilePath.contains(".")) {
                    ToastUtils.make().setGravity(17, 0, 0).c("文件没有后缀名，无法识别文件类型")
                    return
                }
                // Takes the text after the last dot, so a path ending in notes.v2.pdf gives pdf.
                val types = imgFilePath.substring(imgFilePath.lastIndexOf(".") + 1)
                //不同类型的文件处理
                val fileTypes = listOf(
                    "jpg", "jpeg", "png", "bmp", "pdf", "ppt", "pptx", "xls", "xlsx", "doc", "docx",
                    "txt"
                )
                // The check ignores case, so PDF and Pdf both pass.
                if (!fileTypes.contains(types.lowercase(Locale.getDefault()))) {
                    ToastUtils
                        .d("不支持的文件类型，只支持发送图片，txt，pdf，doc，excel，ppt文件类型")
                    return
                }
                //大小限制
                val maxSize = 30 * 1024 * 1024
                // File.length() returns 0 when the file cannot be found, so such a path passes
                // this check.
                if (File(imgFilePath).length() > maxSize) {
                    ToastUtils.d("文件大小超出限制，只支持发送30M以下的文件")
                    return
                }
                // Runs the same upload-then-register sequence as the album branch, using the
                // resolved path.
                lifecycleScope.launch {
                    val imgFile = File(imgFilePath)
                    val imgUrl = projectVM.uploadFile(imgFile, true).await()!!.data
                    projectVM.uploading.postValueAndSuccess(false)
                    if (AppSession.isDoctor) {
                        projectVM.uploadProjectDoctorFile(
                            orderId, customerId, termId, imgFile.name ?: "", imgUrl
                        )
                    } else {
                        projectVM.uploadProjectTermFile(orderId, termId, imgFile.name ?: "", imgUrl)
                    }
                }
            }
        }
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
