/*
 * Shows one service appointment: header fields come from an AppointRecord passed as JSON in the
 * intent, and the assigned doctors, consultation summaries and uploaded materials are loaded
 * through AppointVM. initView must run before initData, because it sets appoint_id and
 * customer_id, which every request and upload record uses. An upload starts in showUploadPop and
 * comes back as a file path, either through onActivityResult (album, file picker) or through the
 * "TypeUpload" event (camera). fileName is recorded, UploadMaterialVM uploads the file, and the
 * returned URL is saved with addMaterial. A successful save reloads the material list, which
 * rebuilds the files list with a trailing "add" entry.
 */
package com.garvefen.healthmgr.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.App
import com.garvefen.common.Util
import com.garvefen.common.act.CameraActivity
import com.garvefen.common.act.ChatActivity
import com.garvefen.common.act.DoctorDetailActivity
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.act.UploadFileActivity
import com.garvefen.common.androidktx.core.GlideImageLoader
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.widget.ShapeRelativeLayout
import com.garvefen.common.global.FileOpenUtil
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.MMediaPlayer
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.UploadMaterialVM
import com.garvefen.common.widget.ConfirmPop
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.vm.AppointVM

import java.io.File

import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import me.rosuh.filepicker.config.FilePickerManager

/**
 * 专项服务预约详情
 */
class SpecialServiceDetailActivity : TitleBarActivity() {

    /**
     * Supplies the doctor, summary and material lists observed in initData; it is created in
     * initView, so it must not be touched before that.
     */
    lateinit var appointVM: AppointVM
    /**
     * Upload pipeline: uploadingData drives the loading popup, uploadFileUrl delivers the stored
     * URL, and addMaterial.state reports whether the record was saved.
     */
    lateinit var material: UploadMaterialVM

    /**
     * Both ids stay 0 until initView parses the intent JSON; initData sends them with every
     * request and upload record.
     */
    var appoint_id = 0L
    var customer_id = 0L
    /**
     * Holds the name of the most recently picked file; the uploadFileUrl observer reads it when
     * the URL arrives, so it must be set before uploadFile is called.
     */
    var fileName = ""

    // 重命名 getter，避免与 Activity.getTitle() 冲突
    @get:JvmName("getTitle_2")
    var title = ""
    /**
     * Backing list of the files RecyclerView; after each rebuild in this class the last entry is
     * the Files("add") sentinel that renders as the add button.
     */
    val filesList = ArrayList<AppointVM.Files>()
    /**
     * Built once here and shown or dismissed only by the uploadingData observer.
     */
    lateinit var loadingPopupView: LoadingPopupView

    override fun getBodyLayout(): Int {
        return R.layout.activity_appoint_detail
    }

    override fun initView() {
        super.initView()
        appointVM = getVM(AppointVM::class.java)
        material = getVM(UploadMaterialVM::class.java)
        loadingPopupView = XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asLoading("正在上传")

        // The non-null assertion throws if the "title" extra is missing; the same title is reused
        // in each summary heading.
        title = intent.getStringExtra("title")!!
        titleBar().setup(title = title)

        // Opens the chat screen for the current user's IM group, passing the user ids as strings
        // and is_service = true.
        findViewById<LinearLayout>(R.id.ll_online_appointment).click2 {
            val customer = AppVm.user.value
            startActivity<ChatActivity>(
                "group_id" to customer?.cstIMGroupId,
                "fdt_id" to (AppVm.user.value?.cst_id.toString()),
                "member_id" to (AppVm.user.value?.customer_id.toString()),
                "is_service" to true
            )
        }

        findViewById<LinearLayout>(R.id.ll_phone_appointment).click2 {
            // The config may not be loaded yet; in that case the user gets a toast and no dialog
            // appears.
            val config = AppVm.config.value
            if (config == null) {
                ToastUtils.showShort("电话获取失败")
                return@click2
            }
            XPopup.Builder(this)
                .asCustom(ConfirmPop(this, "拨打预约服务电话", {
                    // Dials only after the user confirms in ConfirmPop; a missing service_tel is
                    // passed as an empty string.
                    Util.callWithPermission(this, config.service_tel ?: "")
                }))
                .show()
        }

        // The fallback is a single space, which isNotEmpty treats as non-empty, so the parsing
        // branch runs even when the extra is absent.
        val json = intent.getStringExtra("json") ?: " "
        if (json.isNotEmpty()) {
            val entity = GsonUtils.getGson().fromJson(json, AppointRecord::class.java)
            appoint_id = entity.appoint_id
            customer_id = entity.customer_id
            findViewById<TextView>(R.id.tv_type).text = entity.service_title
            findViewById<TextView>(R.id.tvState).text = entity.statusShow
            // A service_time of 0 or less selects the booked window "start-end", with both ends in
            // yyyy/MM/dd HH:mm. Otherwise service_time is read as epoch millis and shown as a
            // single time.
            if (entity.service_time <= 0) {
                findViewById<TextView>(R.id.tv_time_type).text = "预约时间："
                // Both ends are required; if either is null, the time line stays blank.
                val timeDay = if (entity.appoint_time != null && entity.appoint_end_time != null) {
                    "${
                        TimeUtils.date2String(
                            entity.appoint_time!!,
                            "yyyy/MM/dd HH:mm"
                        )
                    }-${TimeUtils.date2String(entity.appoint_end_time!!, "yyyy/MM/dd HH:mm")}"
                } else {
                    ""
                }

                findViewById<TextView>(R.id.tv_time).text = timeDay
            } else {
                findViewById<TextView>(R.id.tv_time_type).text = "服务时间："
                findViewById<TextView>(R.id.tv_time).text =
                    TimeUtils.millis2String(entity.service_time, "yyyy/MM/dd HH:mm")

            }
            findViewById<TextView>(R.id.tv_address).text = entity.address

            //我的需求
            findViewById<TextView>(R.id.tv_customer_need).text = "我的需求：" + entity.customer_need
        }
    }

    override fun initData() {
        // The loading popup mirrors the upload flag: true shows it, false dismisses it.
        material.uploadingData.observe(this) {
            if (it) loadingPopupView.show() else loadingPopupView.dismiss()
        }
        // Account id and name are captured once, when initData runs, and reused for every later
        // upload record.
        val accountId = AppVm.user.value?.nowId ?: 0L
        val accountName = AppVm.user.value?.displayName
        // Each uploaded URL becomes one material record tied to appoint_id. file_source is 1 for
        // doctor accounts; other accounts get 2 plus their customer_code.
        material.uploadFileUrl.observe(this) {
            material.addMaterial(hashMapOf<String, Any>().apply {
                this["account_id"] = accountId
                this["account_name"] = accountName ?: ""
                this["appoint_id"] = appoint_id
                this["file_name"] = fileName
                this["file_url"] = it
                if (AppVm.isDoctor()) {
                    this["file_source"] = 1
                } else {
                    this["file_source"] = 2
                    this["customer_code"] = AppVm.user.value?.customer_code ?: ""
                }
            })
        }
        // Only a successful save triggers a reload of the material list; every other state is
        // ignored.
        material.addMaterial.state.observe(this) {
            when (it) {
                StateLiveData.State.Success -> {
                    appointVM.getCustomerMaterial(appoint_id, customer_id)
                }
                else -> {
                }
            }
        }
        // Every emission rebinds rvDoctor. t.doctor!! throws if a row has no doctor. The
        // gender-based fallback avatar is icon_new_wm for gender 2 and icon_new_man for anything
        // else.
        appointVM.appointDoctor.observe(this) { it ->
            findViewById<RecyclerView>(R.id.rvDoctor).vertical().bindData(it, R.layout.item_appoint_doctor) { h, t, _ ->
                val defaultAvatar = if (t.doctor!!.gender == 2) {
                    R.mipmap.icon_new_wm
                } else {
                    R.mipmap.icon_new_man
                }
                // Glide first fetches the portrait into a SimpleTarget as a probe. On success, the
                // load extension fetches the same URL into the view with 10dp corners. On failure,
                // it loads the gender fallback instead.
                Glide.with(App.context).load(t.doctor!!.head_portrait)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The request uses the application context, so it is not bound to this
                            // Activity; this check stops views from being touched once the
                            // Activity is finishing.
                            if (this@SpecialServiceDetailActivity.isFinishing) return
                            h.getView<ImageView>(R.id.ivHeadImg)
                                .load(t.doctor?.head_portrait, shapeRound = ConvertUtils.dp2px(10f))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            if (this@SpecialServiceDetailActivity.isFinishing) return
                            h.getView<ImageView>(R.id.ivHeadImg).load(
                                defaultAvatar,
                                shapeRound = ConvertUtils.dp2px(10f)
                            )
                        }
                    })
                h.setText(R.id.tvName, t.doctor?.doctor_name ?: "")
                // Joins non-empty hospital, department and title with full-width commas. For
                // example, hospital "A" with no department and title "T" gives "A，T", while "A"
                // alone leaves a trailing "A，".
                var desc = ""
                if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                    desc = "${desc}${t.doctor?.hospital?.hospital_name}，"
                }
                if (!TextUtils.isEmpty(t.doctor?.department)) {
                    desc = "${desc}${t.doctor?.department}，"
                }
                if (!TextUtils.isEmpty(t.doctor?.title)) {
                    desc += t.doctor?.title
                }
                h.setText(R.id.tvTitle, desc)
                h.setText(R.id.t_desc, "擅长：${t.doctor?.skill}")

                // Tapping a doctor row opens DoctorDetailActivity with that doctor and an empty
                // role.
                h.getView<View>(R.id.llContentDoctor).click {
                    startActivity<DoctorDetailActivity>(
                        "doctor" to t.doctor,
                        "role" to ""
                    )
                }
            }
        }

        // setIsRecyclable(false) stops each summary holder from being reused, so the seek bar,
        // play button and duration text handed to MMediaPlayer stay with their own row.
        appointVM.appointSummary.observe(this) {
            findViewById<RecyclerView>(R.id.rvSummary).vertical().bindData(it, R.layout.item_appoint_customer_summary) { h, t, _ ->
                h.setIsRecyclable(false)

                h.setText(R.id.tvSummaryTitle, "${title}的咨询小结")
                h.setText(R.id.tv_guid_details, t.summary_text ?: "")
                h.setText(R.id.tvDoctor, "${t.doctor?.doctor_name}建议")

                h.getView<ImageView>(R.id.ivHeadImg).load(t.doctor?.head_portrait)

                // summary_audio_duration is in milliseconds. For example, 65000 becomes 65
                // seconds, formatted by TimeUtil.formatSecond after a "00:00/" prefix.
                h.setText(
                    R.id.tDuration,
                    "00:00/${TimeUtil.formatSecond((t.summary_audio_duration / 1000).toInt())}"
                )

                val ivPlay = h.getView<ImageView>(R.id.ivPlay)
                // Rows without an audio URL hide the whole player block.
                if (TextUtils.isEmpty(t.summary_audio)) {
                    h.getView<View>(R.id.contentAudio).gone()
                } else {
                    h.getView<View>(R.id.contentAudio).visible()
                }
                // Each tap re-initialises MMediaPlayer with this row's views and then hands it the
                // audio URL.
                ivPlay.click {
                    MMediaPlayer.init(
                        h.getView<SeekBar>(R.id.seekBar),
                        ivPlay,
                        h.getView<TextView>(R.id.tDuration)
                    ).btnClick(t.summary_audio ?: "")
                }

                h.getView<View>(R.id.llContentSummaryDoctor).click {
                    startActivity<DoctorDetailActivity>(
                        "doctor" to t.doctor,
                        "role" to ""
                    )
                }
            }
        }

        // 屏幕宽于 332dp 时缩小文件列表的左右边距
        val screenWith = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(332f)
        // The excess is the screen width minus 332dp, in px. At 1 px per dp, a 360px screen gives
        // excess 28, so the margin is 16 − 7 = 9. A 400px screen gives 16 − 17 = −1. Screens of
        // 332dp or less get 0.
        var margin = if (screenWith > 0) {
            ((ConvertUtils.dp2px(16f) - screenWith / 4f)).toInt()
        } else {
            0
        }
        findViewById<RecyclerView>(R.id.rvFiles).apply {
            // The cast assumes rvFiles sits inside a LinearLayout; any other parent throws
            // ClassCastException.
            val params = this.layoutParams as LinearLayout.LayoutParams
            params.marginStart = margin
            params.marginEnd = margin
            this.layoutParams = params
        }

        // 末尾的 "add" 项显示为添加按钮
        filesList.clear()
        // Until the server list arrives, the grid shows only the add button.
        filesList.add(AppointVM.Files("add"))
        setFilesList()
        // Each emission replaces the whole list, re-appends the sentinel and rebinds the adapter.
        appointVM.customerMaterial.observe(this) {
            filesList.clear()
            filesList.addAll(it)
            filesList.add(AppointVM.Files("add"))

            setFilesList()
        }
        // Camera results come through this event. The key matches the "type" extra passed to
        // CameraActivity in showUploadPop, and the payload is cast to a String path.
        LiveEventBus.get("TypeUpload").observe(this) {
            var path = it as String
            // If reading the name throws, fileName keeps its previous value and the upload still
            // proceeds.
            try {
                fileName = File(path).name
            } catch (e: Exception) {

            }
            material.uploadFile(File(path), true)
        }

        // These requests are sent after all observers are registered, so their first results are
        // rendered.
        appointVM.getAppointDoctor(appoint_id)
        appointVM.getAppointSummary(appoint_id)
        appointVM.getCustomerMaterial(appoint_id, customer_id)
    }


    /**
     * Rebuilds the files adapter from filesList; it is called once at start-up and again after
     * every material reload.
     */
    fun setFilesList() {
        findViewById<RecyclerView>(R.id.rvFiles).vertical(3)
            .bindData(filesList, R.layout.item_customer_appoint_files) { h, f, _ ->
                if (TextUtils.equals("add", f.file_name)) {
                    h.getView<View>(R.id.rl_add).visible()
                    h.getView<View>(R.id.rl_add).click {
                        showUploadPop()
                    }
                } else {
                    h.getView<View>(R.id.rl_add).gone()
                    // The non-null assertion throws for a material without file_name; the
                    // lowercase copy makes the suffix checks case-insensitive.
                    var file = f.file_name!!
                    file = file.toLowerCase()
                    // Image names, meaning jpeg, jpg, png (no dot required) and .bmp, hide the
                    // file badge and show the image itself from file_url with 8dp corners.
                    if (file.endsWith("jpeg") || file.endsWith("jpg") || file.endsWith("png") || file.endsWith(
                            ".bmp"
                        )
                    ) {
                        h.getView<View>(R.id.rl_file).gone()
                        h.getView<ImageView>(R.id.iv_add_de_image).load(
                            f.file_url,
                            shapeRound = ConvertUtils.dp2px(8f)
                        )
                    } else {
                        // Other files get a badge: word/doc/docx blue, pdf orange, excel/xls/xlsx
                        // green, and anything else the generic icon with an amber stroke.
                        if (file.endsWith("word") || file.endsWith("doc") || file.endsWith("docx")) {
                            h.getView<View>(R.id.rl_file).visible()
                            h.getView<ShapeRelativeLayout>(R.id.rl_file)
                                .setStroke(Color.parseColor("#619AEA"))
                            h.getView<ImageView>(R.id.iv_file)
                                .load(R.mipmap.ic_file_word_new)
                        } else if (file.endsWith("pdf")) {
                            h.getView<View>(R.id.rl_file).visible()
                            h.getView<ShapeRelativeLayout>(R.id.rl_file)
                                .setStroke(Color.parseColor("#FE680A"))
                            h.getView<ImageView>(R.id.iv_file)
                                .load(R.mipmap.ic_file_pdf_new)
                        } else if (file.endsWith("excel") || file.endsWith("xls") || file.endsWith("xlsx")) {
                            h.getView<View>(R.id.rl_file).visible()
                            h.getView<ShapeRelativeLayout>(R.id.rl_file)
                                .setStroke(Color.parseColor("#40B47C"))
                            h.getView<ImageView>(R.id.iv_file)
                                .load(R.mipmap.ic_file_excel_new)
                        } else {
                            h.getView<View>(R.id.rl_file).visible()
                            h.getView<ShapeRelativeLayout>(R.id.rl_file)
                                .setStroke(Color.parseColor("#FFCC7D"))
                            h.getView<ImageView>(R.id.iv_file)
                                .load(R.mipmap.ic_file_doc_new)
                        }
                    }
                    // The tap action checks file_url, not file_name, with dotted and
                    // case-sensitive suffixes. "x.jpg" opens the image viewer, while "X.JPG" falls
                    // through to FileOpenUtil.openFile.
                    h.getView<View>(R.id.iv_add_de_image).click2 {
                        if (f.file_url?.endsWith(".jpeg") ?: false || f.file_url?.endsWith(".jpg") ?: false || f.file_url?.endsWith(
                                ".png"
                            ) ?: false || f.file_url?.endsWith(
                                ".bmp"
                            ) ?: false
                        ) {
                            XPopup.Builder(this)
                                .asImageViewer(null, f.file_url, GlideImageLoader())
                                .show()
                        } else {
                            FileOpenUtil.openFile(this, f.file_url ?: "", f.file_name ?: "")
                        }
                    }
                    // The icon uses the same routing as the thumbnail, so a tap on either view
                    // behaves the same way.
                    h.getView<View>(R.id.iv_file).click2 {
                        if (f.file_url?.endsWith(".jpeg") ?: false || f.file_url?.endsWith(".jpg") ?: false || f.file_url?.endsWith(
                                ".png"
                            ) ?: false || f.file_url?.endsWith(
                                ".bmp"
                            ) ?: false
                        ) {
                            XPopup.Builder(this)
                                .asImageViewer(null, f.file_url, GlideImageLoader())
                                .show()
                        } else {
                            FileOpenUtil.openFile(this, f.file_url ?: "", f.file_name ?: "")
                        }
                    }
                }
            }
    }

    /**
     * Menu positions: 0 is album, 1 is camera, 2 is file picker. Position 3, cancel, has no
     * branch, so choosing it only closes the list.
     */
    fun showUploadPop() {
        XPopup.Builder(this)
            .asBottomList(
                "",
                arrayOf(
                    "本地相册",
                    "拍摄",
                    "文件",
                    "取消"
                )
            ) { pos, _ ->
                when (pos) {
                    0 -> {
                        // Single image only, with no crop and no in-picker camera; the result
                        // returns to onActivityResult under ACTIVITY_REQUEST_IMAGE_CODE.
                        val config = ISListConfig.Builder()
                            .multiSelect(false)
                            .rememberSelected(false)
                            .btnBgColor(Color.GRAY)
                            .btnTextColor(Color.BLUE)
                            .statusBarColor(Color.parseColor("#538EFF"))
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(Color.parseColor("#538EFF"))
                            .needCrop(false)
                            .needCamera(false)
                            .maxNum(1)
                            .build()
                        ISNav.getInstance().toListActivity(
                            this,
                            config,
                            UploadFileActivity.ACTIVITY_REQUEST_IMAGE_CODE
                        )
                    }
                    1 -> {
                        // Camera, microphone and storage must all be granted. CameraActivity
                        // returns its path through the "TypeUpload" event observed in initData,
                        // not through onActivityResult.
                        PermissionUtils.permission(
                            "CAMERA",
                            "MICROPHONE",
                            "STORAGE"
                        ).callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                startActivity<CameraActivity>("type" to "TypeUpload")
                            }

                            override fun onDenied() {
                                ToastUtils.showShort("权限拒绝，无法使用拍摄功能")
                            }

                        })
                            .request()
                    }

                    2 -> {
                        // Single-choice file picker; its selection is read in onActivityResult
                        // through FilePickerManager.obtainData.
                        FilePickerManager
                            .from(this@SpecialServiceDetailActivity)
                            .enableSingleChoice()
                            .forResult(UploadFileActivity.ACTIVITY_REQUEST_FILE_CODE)
                    }
                }
            }
            .show()
    }


    /**
     * Cancelled results return at once; only RESULT_OK with data is routed, by request code, to an
     * upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) return
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == UploadFileActivity.ACTIVITY_REQUEST_IMAGE_CODE) { // handle result of pick image chooser
                // The "result" extra must be present, or the assertion throws. With maxNum(1), it
                // holds at most one path.
                val imgPath = data.getStringArrayListExtra("result")!!.firstOrNull()
                try {
                    fileName = File(imgPath).name
                } catch (e: Exception) {
                }

                material.uploadFile(File(imgPath), true)
            } else if (requestCode == UploadFileActivity.ACTIVITY_REQUEST_FILE_CODE) {
                // obtainData holds the picker's selection; with single choice, the first entry is
                // the only one.
                val docPath = FilePickerManager.obtainData().firstOrNull()
                try {
                    fileName = File(docPath).name
                } catch (e: Exception) {
                }
                material.uploadFile(File(docPath), true)
            }
        }
    }
}
