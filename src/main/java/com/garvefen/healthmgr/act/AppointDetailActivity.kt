/*
 * Shows one appointment whose fields arrive as Intent extras, lists its doctors, consultation
 * summaries and uploaded files, and lets the user add a file. initView reads the extras, fills the
 * header and wires the upload button; initData registers observers on AppointVM and
 * UploadMaterialVM, then starts the three fetches. An upload starts from a gallery, camera or file
 * picker path, which is stored in fileName and passed to material.uploadFile. The uploadFileUrl
 * observer then calls addMaterial with that name and URL, and a successful addMaterial reloads the
 * file list. fileName is the state shared between the pickers and that observer, so it must be set
 * before uploadFile runs.
 */
package com.garvefen.healthmgr.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.core.GlideImageLoader
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.startActivityForResult
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.garvefen.common.act.CameraActivity
import com.garvefen.common.act.DoctorDetailActivity
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.act.UploadFileActivity
import com.garvefen.common.act.UploadFileConfirm
import com.garvefen.common.bean.User
import com.garvefen.common.global.FileOpenUtil
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.util.MMediaPlayer
import com.garvefen.common.util.TimeUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.UploadMaterialVM
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vm.AppointVM

import java.io.File

import kotlinx.android.synthetic.main.activity_appoint_detail.*

import me.rosuh.filepicker.config.FilePickerManager

import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

class AppointDetailActivity : TitleBarActivity() {

    companion object {
        /**
         * Request code for the UploadFileConfirm screen; onActivityResult tests it before the
         * image and file picker codes.
         */
        val ACTIVITY_FILE_CONFIRM_CODE = 100
    }

    /**
     * Sent with every fetch and with each added material record; 0 when the extra is absent.
     */
    var appoint_id = 0L
    /**
     * Used only when loading this customer's material list.
     */
    var customer_id = 0L
    // Renamed JVM getter so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String = ""
    /**
     * Both view models are assigned in initView, and initData reads them, so they must be set
     * before it runs.
     */
    lateinit var appointVM: AppointVM
    lateinit var material: UploadMaterialVM

    override fun initView() {
        super.initView()

        appointVM = getVM(AppointVM::class.java)
        material = getVM(UploadMaterialVM::class.java)
        appoint_id = intent.getLongExtra("appoint_id", 0)
        customer_id = intent.getLongExtra("customer_id", 0)
        // Shown in the header and repeated in the heading of every summary row.
        title = intent.getStringExtra("title")!!
        LogUtils.e("tvTitle:$title")
        val status = intent.getIntExtra("status", 0)
        val customerNeed = intent.getStringExtra("customer_need")
        val appointTime = intent.getStringExtra("appoint_time") ?: ""
        val address = intent.getStringExtra("address") ?: ""
        val attention = intent.getStringExtra("attention") ?: ""
        // The title bar gets a fixed label, while the passed title goes into tvMTitle.
        titleBar().setup(title = "专项服务")
        tvMTitle.text = title
        // Orange is the default, so an unknown status keeps this color and shows empty text;
        // statuses 4 and 5 share the same grey.
        var color = Color.parseColor("#FC8308")
        val textStatus = when (status) {
            1 -> {
                color = Color.parseColor("#FC8308")
                "待预约"
            }
            2 -> {
                color = Color.parseColor("#0091FF")
                "预约中"
            }
            3 -> {
                color = Color.parseColor("#00C290")
                "已预约"
            }
            4 -> {
                color = Color.parseColor("#9092A5")
                "已完成"
            }
            5 -> {
                color = Color.parseColor("#9092A5")
                "未完成"
            }
            else -> {
                ""
            }
        }
        tvAppointTime.text = appointTime
        tvAddress.text = address
        tvAttention.text = attention
        tvState.text = textStatus
        tvState.setTextColor(color)
        // A missing customer_need shows a fixed placeholder text instead of an empty field.
        tvCustomerNeed.text = if (customerNeed == null) "无" else customerNeed
        llUploadFile.click {
            // When the "is_not_prompt" preference is true, the confirmation screen is skipped;
            // otherwise onActivityResult opens the picker list once that screen returns without
            // cancelling.
            if (sp().getBoolean("is_not_prompt", false)) {
                showUploadPop()
            } else {
                startActivityForResult<UploadFileConfirm>(
                    requestCode = ACTIVITY_FILE_CONFIRM_CODE, "forResult" to true,
                    "xy_type" to UploadFileConfirm.MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_ORDER)
            }
        }
    }

    fun showUploadPop() {
        // The fourth entry matches no branch, so picking it just closes the list.
        XPopup.Builder(this).asBottomList("", arrayOf("照片库", "拍照", "文件", "取消"), OnSelectListener { position, text ->
            when (position) {
                0 -> {
                    // Single-image gallery picker with no crop or camera; its result comes back to
                    // onActivityResult under ACTIVITY_REQUEST_IMAGE_CODE.
                    val config = ISListConfig.Builder().multiSelect(false)   // 是否单选
                        .rememberSelected(false)       // 重新开启的时候是否保存第一次选择的图片
                        .btnBgColor(Color.GRAY)
                        .btnTextColor(Color.BLUE)
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        .needCrop(false)
                        .needCamera(false)
                        .maxNum(1).build()
                    ISNav.getInstance().toListActivity(this@AppointDetailActivity, config, UploadFileActivity.ACTIVITY_REQUEST_IMAGE_CODE)
                }
                1 -> {
                    // The camera opens only after these permissions are granted; the "type" value
                    // matches the "TypeUpload" bus key that initData observes for the captured
                    // path.
                    PermissionUtils.permission("CAMERA", "MICROPHONE", "STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                startActivity<CameraActivity>("type" to "TypeUpload")
                            }

                            override fun onDenied() {
                                ToastUtils.showShort("权限拒绝，无法使用拍摄功能")
                            }
                        }).request()
                }
                2 -> {
                    // Single-choice file picker; onActivityResult reads the chosen path from
                    // FilePickerManager.obtainData.
                    FilePickerManager.from(this@AppointDetailActivity).enableSingleChoice().forResult(UploadFileActivity.ACTIVITY_REQUEST_FILE_CODE)
                }
            }
        }).show()

    }

    override fun initData() {
        // The user id (0 when there is no user) and the display name are read once here and
        // captured by the upload observer.
        val userId = (AppVm.user.value as User?)?.id ?: 0L
        val nickname = (AppVm.user.value as User?)?.displayName
        // Each emitted upload URL becomes a material record whose file_name is the fileName set by
        // the picker path that ran last.
        material.uploadFileUrl.observe(this, Observer {
            LogUtils.e("uploadFileUrl:$it")
            var map = hashMapOf<String, Any>()
            map.put("account_id", userId)
            map.put("account_name", nickname ?: "")
            map.put("appoint_id", appoint_id)
            map.put("file_name", fileName)
            map.put("file_url", it)
            // Doctors send file_source 1; everyone else sends 2 plus a customer_code, empty when
            // unknown.
            if (AppVm.isDoctor()) {
                map.put("file_source", 1)
            } else {
                map.put("file_source", 2)
                map.put("customer_code", (AppVm.user.value as User?)?.customer_code?:"")
            }
            material.addMaterial(map)
        })
        // Only Success is handled: the file list is fetched again so the new file shows up.
        material.addMaterial.state.observe(this, Observer {
            when (it) {
                StateLiveData.State.Success -> {
                    appointVM.getCustomerMaterial(appoint_id, customer_id)
                }

            }
        })

        appointVM.appointDoctor.observe(this, Observer {
            var rvDoctor = findViewById<RecyclerView>(R.id.rvDoctor)
            rvDoctor.vertical()
            rvDoctor.bindData(it, R.layout.item_appoint_doctor) { h, t, i ->
                h.getView<ImageView>(R.id.ivHeadImg).load(t.doctor?.head_portrait)
                // Joins the non-empty parts with two spaces; hospital "A", no department and title
                // "B" give "A  B".
                var jobTitle = ""
                if (!TextUtils.isEmpty(t.doctor?.hospital?.hospital_name)) {
                    jobTitle += t.doctor?.hospital?.hospital_name + "  "
                }
                if (!TextUtils.isEmpty(t.doctor?.department)) {
                    jobTitle += t.doctor?.department + "  "
                }
                if (!TextUtils.isEmpty(t.doctor?.title)) {
                    jobTitle += t.doctor?.title
                }

                h.setText(R.id.tvName, t.doctor?.doctor_name ?: "")
                h.setText(R.id.tvTitle, jobTitle)
                h.getView<View>(R.id.llContentDoctor).click {
                    startActivity<DoctorDetailActivity>("doctor" to t.doctor, "role" to "")
                }
            }
        })


        appointVM.appointSummary.observe(this, Observer {
            var rvSummary = findViewById<RecyclerView>(R.id.rvSummary)
            rvSummary.vertical()
            rvSummary.bindData(it, R.layout.item_appoint_customer_summary) { h, t, i ->
                h.isRecyclable=false
                h.setText(R.id.tvSummaryTitle, "$title" + "的咨询小结")
                h.setText(R.id.tvTitle, t.summary_text ?: "")
                var tvDoctor = t.doctor?.doctor_name + "建议"
                h.setText(R.id.tvDoctor, tvDoctor)

                h.getView<ImageView>(R.id.ivHeadImg).load(t.doctor?.head_portrait)
                // The duration is in milliseconds and is cut to whole seconds; 65000 becomes 65
                // before formatting, with elapsed time starting at 00:00.
                h.setText(R.id.tvSecond, "00:00/" + TimeUtil.formatSecond((t.summary_audio_duration / 1000).toInt()))

                val btn = h.getView<ImageView>(R.id.ivPlay)

                // The audio controls are hidden when summary_audio is null or empty.
                if (TextUtils.isEmpty(t.summary_audio)) {
                    h.getView<View>(R.id.contentAudio).gone()
                } else {
                    h.getView<View>(R.id.contentAudio).visible()
                }

                LogUtils.e("audio----" + t.summary_audio)
                btn.click {
                    var seekBar = h.getView<SeekBar>(R.id.seekBar)
                    var tvSecond = h.getView<TextView>(R.id.tvSecond)
                    // Each click builds a player bound to this row's seek bar, button and label,
                    // then hands it the audio URL, which is empty when null.
                    val player = MMediaPlayer.init(seekBar, btn, tvSecond)
                    player.btnClick(t.summary_audio ?: "")
                }


                h.getView<View>(R.id.llContentSummaryDoctor).click {
                    startActivity<DoctorDetailActivity>("doctor" to t.doctor, "role" to "")
                }
            }
        })

        appointVM.customerMaterial.observe(this, Observer {
            var rvFiles = findViewById<RecyclerView>(R.id.rvFiles)
            // Rows are separated by a thin divider in the EEEEEE color.
            rvFiles.vertical().divider(Color.parseColor("#EEEEEE"), 1)
            rvFiles.bindData(it, R.layout.item_customer_appoint_files) { h, f, i ->

                var llNoFiles = findViewById<LinearLayout>(R.id.llNoFiles)
                // The empty placeholder is hidden as soon as any file row binds; with an empty
                // list it stays as laid out.
                llNoFiles.gone()
                // The name is lowercased so extension checks ignore case; "Scan.PDF" gets the PDF
                // icon. Images load their URL as a 2dp-rounded thumbnail, other known types get an
                // icon, and anything else gets the generic one.
                var fileName = f.file_name!!.toLowerCase()
                if (fileName.endsWith("jpeg") || fileName.endsWith("jpg") || fileName.endsWith("png") || fileName.endsWith(".bmp")) {
                    h.getView<ImageView>(R.id.iv_file).load(f.file_url, cornerRadius = ConvertUtils.dp2px(2f))
                } else if (fileName.endsWith("word") || fileName.endsWith("doc") || fileName.endsWith("docx")) {
                    h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_word)
                } else if (fileName.endsWith("pdf")) {
                    h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_pdf)
                } else if (fileName.endsWith("excel") || fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
                    h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_excel)
                } else {
                    h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_doc)
                }
                h.setText(R.id.tv_file_name, f.file_name)
                h.getView<View>(R.id.llFile).click {
                    val url = f.file_url ?: ""
                    // Whether to open the image viewer is decided from the URL's ending as
                    // written, not from the lowercased name; everything else goes to FileOpenUtil
                    // with its URL and name.
                    if (url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".bmp")) {
                        XPopup.Builder(this)
                            .asImageViewer(null, url, GlideImageLoader())
                            .show();
                    } else {
                        FileOpenUtil.openFile(this, f.file_url ?: "", f.file_name ?: "")
                    }
                }
            }
        })
        // The camera sends its path as a String; the name is stored in fileName before the upload
        // starts so the uploadFileUrl observer can use it.
        LiveEventBus.get("TypeUpload").observe(this, Observer {
            val path = it as String
            val url = File(path)
            try {
                val file_name = url.name
                fileName = file_name
            } catch (ex: Exception) {
            }
            material.uploadFile(File(path))
        })

        // The fetches start only after every observer above is registered.
        appointVM.getAppointDoctor(appoint_id)
        appointVM.getAppointSummary(appoint_id)
        appointVM.getCustomerMaterial(appoint_id, customer_id)

    }


    /**
     * Holds the name of the last picked file until its upload URL arrives.
     */
    var fileName = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel returns early for every request code, so a cancelled confirmation screen does
        // not open the picker list.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // Any other result from the confirmation screen opens the picker list.
        if (requestCode == ACTIVITY_FILE_CONFIRM_CODE) {
            showUploadPop()
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == UploadFileActivity.ACTIVITY_REQUEST_IMAGE_CODE) {
                    // The gallery picker returns its paths under "result"; only the first one is
                    // uploaded.
                    val arrayList = data.getStringArrayListExtra("result")
                    val realPath = arrayList.firstOrNull()
                    var url = File(realPath!!)
                    try {
                        val file_name = url.name
                        fileName = file_name
                    } catch (ex: Exception) {
                    }
                    material.uploadFile(File(realPath))
                } else if (requestCode == UploadFileActivity.ACTIVITY_REQUEST_FILE_CODE) {
                    // The file picker keeps its selection itself, and the first path is taken from
                    // it.
                    val realPath = FilePickerManager.obtainData().firstOrNull()
                    var url = File(realPath!!)
                    try {
                        val file_name = url.name
                        fileName = file_name
                    } catch (ex: Exception) {
                    }
                    material.uploadFile(File(realPath))
                }
            }
        }
    }

    /**
     * Supplies the layout used for the screen body.
     */
    override fun getBodyLayout(): Int {
        return R.layout.activity_appoint_detail
    }
}
