/*
 * Shows a pull-to-refresh list of files for a term and, when opened in upload mode, lets the user
 * add a file from the gallery, the camera or a document picker. initView reads the intent extras
 * and wires refresh to one of four ProjectVM list loads, chosen by AppVm.isDoctor() and
 * isUploading. initData creates the view model, routes each list's state and data into setState
 * and setListData, and posts the first refresh. Every upload source ends the same way: a
 * GlobalScope coroutine awaits uploadFile, clears the uploading flag, then calls the matching add
 * method, whose result observer reloads the list. The camera returns its file through the
 * "TypeUpload" LiveEventBus key, while the gallery and picker return through onActivityResult.
 */
package com.garvefen.common.act

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.GlideImageLoader
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.global.FileOpenUtil
import com.garvefen.common.util.DensityUtil
import com.garvefen.common.vm.AppVm
import com.garvefen.common.vm.ProjectVM
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig
import java.io.File
import kotlinx.android.synthetic.main.layout_common_refresh_list.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * isUploading selects the mode: only then does the title bar get an add button and
 * loadingPopupView get assigned. The uploadingData observer uses loadingPopupView, so uploads are
 * expected only in that mode.
 */
class ClassDataActivity : TitleBarActivity() {
    /**
     * Assigned in initData; the refresh listener and the upload coroutines read it, so they rely
     * on initData having run first.
     */
    lateinit var projectVM: ProjectVM
    lateinit var loadingPopupView: LoadingPopupView
    var isUploading = false
    var termId: Long = 0
    /**
     * Holds the 11-character create_time prefix of the previous item while setListData groups
     * items; reset at the start of each pass.
     */
    var nowTime: String = ""
    var orderId: Long = 0

    //医生端有用
    var customerId: Long = 0

    /**
     * Receives any exception thrown in an upload coroutine, such as the null-response throw from
     * the force-unwrapped await or a failing request. It only clears the uploading flag so the
     * loading popup closes; no message is shown to the user.
     */
    private val uploadErrorHandler = CoroutineExceptionHandler { _, _ ->
        projectVM.uploadingData.postValueAndSuccess(false)
    }

    /**
     * views
     */
    override fun getBodyLayout(): Int {
        return R.layout.layout_common_refresh_list
    }

    override fun initView() {
        super.initView()
        // Missing extras fall back to an empty title, non-upload mode and ids of 0.
        val title = intent.getStringExtra("title") ?: ""
        isUploading = intent.getBooleanExtra("is_uploading", false)
        termId = intent.getLongExtra("termId", 0)
        orderId = intent.getLongExtra("orderId", 0)
        customerId = intent.getLongExtra("customerId", 0)
        titleBar().setup(title = title)
        if (isUploading) {
            // The add icon is padded by 10dp converted to pixels for the screen density.
            titleBar().setupRightImage(R.mipmap.icon_add_blue, DensityUtil.dip2px(this, 10f))
            titleBar().rightImageView().click {
                showUploadPop()
            }
            // Back press and outside touches cannot close this popup, so only a false value on
            // uploadingData dismisses it.
            loadingPopupView = XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asLoading("正在上传")
        }
        // Paging is off; each refresh reloads and rebinds the whole list.
        srl_refresh.setEnableAutoLoadMore(false)
        srl_refresh.setEnableLoadMore(false)
        srl_refresh.setOnRefreshListener {
            // The four loads by role and mode: doctor uploading gets the doctor's own term files,
            // doctor viewing gets the files of customerId, non-doctor uploading calls
            // getProjectTermFileListCustomer, non-doctor viewing calls
            // getProjectTermFileListDoctor.
            if (AppVm.isDoctor()) {
                if (isUploading)
                    projectVM.getProjectDoctorTermFileListDoctor(termId)
                else
                    projectVM.getProjectDoctorTermFileListCustomer(termId, customerId)
            } else {
                if (isUploading)
                    projectVM.getProjectTermFileListCustomer(termId)
                else
                    projectVM.getProjectTermFileListDoctor(termId)
            }
        }
    }

    /**
     * Data
     */
    override fun initData() {
        // Must precede the observers below and the first refresh, because both read projectVM.
        projectVM = getVM(ProjectVM::class.java)
        if (AppVm.isDoctor()) {
            // Each list source has both its state and its data observed, so one refresh drives the
            // no-data view and the adapter together.
            projectVM.projectDoctorTermFileListDoctorData.state.observe(this, Observer { setState(it) })
            projectVM.projectDoctorTermFileListDoctorData.observe(this, Observer { setListData(it) })
            projectVM.projectDoctorTermFileListCustomerData.state.observe(this, Observer { setState(it) })
            projectVM.projectDoctorTermFileListCustomerData.observe(this, Observer { setListData(it) })
            // After a successful add, the list reloads with the same call the refresh listener
            // uses for a doctor in upload mode.
            projectVM.projectDoctorFileAddData.observe(this, Observer { projectVM.getProjectDoctorTermFileListDoctor(termId) })
        } else {
            projectVM.projectTermFileListDoctorData.state.observe(this, Observer { setState(it) })
            projectVM.projectTermFileListDoctorData.observe(this, Observer { setListData(it) })
            projectVM.projectTermFileListCustomerData.state.observe(this, Observer { setState(it) })
            projectVM.projectTermFileListCustomerData.observe(this, Observer { setListData(it) })
            projectVM.projectTermFileAddData.observe(this, Observer { projectVM.getProjectTermFileListCustomer(termId) })
        }
        projectVM.uploadingData.observe(this, Observer {
            if (it) {
                loadingPopupView.show()
            } else {
                loadingPopupView.dismiss()
            }
        })
        // Posting defers autoRefresh until the view is laid out; it fires the refresh listener,
        // which performs the first load.
        srl_refresh.post {
            srl_refresh.autoRefresh()
        }
        // The camera screen publishes the captured file path under this key. The cast assumes a
        // String payload; any other type throws. The observer is tied to this activity's
        // lifecycle.
        LiveEventBus.get("TypeUpload").observe(this, Observer {
            val path = it as String
            GlobalScope.launch(uploadErrorHandler) {
                // The upload and add steps here are the same as those in onActivityResult.
                val file = File(path)
                // The result is force-unwrapped, so a null upload response throws inside the
                // coroutine. The loading state is set to false after the await returns, or by
                // uploadErrorHandler when the coroutine throws.
                val baseBean = projectVM.uploadFile(file, true).await()!!
                val uploadFileData = baseBean.data
                projectVM.uploadingData.postValueAndSuccess(false)
                if (AppVm.isDoctor()) {
                    projectVM.uploadProjectDoctorFileAdd(orderId, customerId, termId, file.name ?: "", uploadFileData)
                } else {
                    projectVM.uploadProjectTermFileAdd(orderId, termId, file.name ?: "", uploadFileData)
                }
            }
        }
        )
    }

    //页面状态，控制页面显示
    fun setState(state: StateLiveData.State) {
        // Every state ends the refresh animation; only Success and Empty change the no-data view,
        // and any other state leaves it as it is.
        srl_refresh.finishRefresh()
        when (state) {
            StateLiveData.State.Success -> rl_no_data.gone()
            StateLiveData.State.Empty -> rl_no_data.visible()
            else -> {
            }
        }
    }

    /**
     * Sets isShowTime on each item by comparing the first 11 characters of its create_time with
     * the previous item's. Prefixes A, A, B, A yield true, false, true, true, so grouping only
     * merges neighbours and depends on the order the view model delivers. A null create_time or
     * one shorter than 11 characters throws.
     */
    fun setListData(items: List<ProjectVM.ProjectTermFileBean>) {
        val newData = arrayListOf<ProjectVM.ProjectTermFileBean>()
        nowTime = ""
        items.forEach {
            // The empty check is what makes the first item always show its time.
            if (nowTime.isEmpty()) {
                it.isShowTime = true
                nowTime = it.create_time!!.substring(0, 11)
            } else {
                val thisTime = it.create_time!!.substring(0, 11)
                it.isShowTime = !TextUtils.equals(thisTime, nowTime)
                nowTime = thisTime
            }
            newData.add(it)
        }
        // Rebinds the RecyclerView with a fresh vertical layout and adapter on every call.
        rv_list.vertical().bindData(newData, R.layout.item_class_data) { h, t, _ ->
            if (t.isShowTime) {
                // Views are shown or hidden in both branches because recycled holders keep the
                // visibility of the row they showed before.
                h.getView<View>(R.id.tv_time).visible()
                h.setText(R.id.tv_time, t.create_time!!.substring(0, 11))
            } else {
                h.getView<View>(R.id.tv_time).gone()
            }
            // A lower-cased copy is used only for extension matching; the original url is what
            // gets loaded or opened. A null fileUrl throws here.
            val fileUrl = t.fileUrl!!.toLowerCase()
            val url = t.fileUrl ?: ""
            val name = t.fileName ?: ""
            h.setText(R.id.tv_file_name, name)
            // Both icons are hidden first so exactly one is made visible by the chain below.
            h.getView<View>(R.id.iv_file).gone()
            h.getView<View>(R.id.iv_img).gone()
            // Image extensions are matched with their dot; the others are matched as bare
            // suffixes. Order decides ties: "report.PDF" lower-cases to "report.pdf", misses the
            // image and Word checks, and gets the PDF icon. Anything unmatched gets the generic
            // document icon.
            if (fileUrl.endsWith(".jpeg") || fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png") || fileUrl.endsWith(".bmp")) {
                h.getView<View>(R.id.iv_img).visible()
                h.getView<ImageView>(R.id.iv_img).load(url, roundRadius = DensityUtil.dip2px(this, 4f))
            } else if (fileUrl.endsWith("word") || fileUrl.endsWith("doc") || fileUrl.endsWith("docx")) {
                h.getView<ImageView>(R.id.iv_file).visible()
                h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_word)
            } else if (fileUrl.endsWith("pdf")) {
                h.getView<ImageView>(R.id.iv_file).visible()
                h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_pdf)
            } else if (fileUrl.endsWith("excel") || fileUrl.endsWith("xls") || fileUrl.endsWith("xlsx")) {
                h.getView<ImageView>(R.id.iv_file).visible()
                h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_excel)
            } else {
                h.getView<ImageView>(R.id.iv_file).visible()
                h.getView<ImageView>(R.id.iv_file).load(R.mipmap.ic_file_doc)
            }
            // Images open in a full-screen viewer loaded through Glide; every other type is handed
            // to FileOpenUtil with its url and display name.
            if (fileUrl.endsWith(".jpeg") || fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png") || fileUrl.endsWith(".bmp")) {
                h.getView<View>(R.id.ll_all).click {
                    XPopup.Builder(this).asImageViewer(null, url, GlideImageLoader()).show()
                }
            } else {
                h.getView<View>(R.id.ll_all).click {
                    FileOpenUtil.openFile(this, url, name)
                }
            }
        }
    }
    // =============================================================================================

    val CodePickImage = 1
    /**
     * Request codes matched in onActivityResult; the camera path needs none because it answers
     * over the event bus.
     */
    val CodePickFile = 3
    /**
     * The list indexes are 0 for gallery, 1 for camera and 2 for file; index 3, the cancel entry,
     * matches no branch, so the popup simply closes.
     */
    fun showUploadPop() {
        XPopup.Builder(this)
            .asBottomList("", arrayOf("本地相册", "拍摄", "文件", "取消"))
            { i, _ ->
                when (i) {
                    // The selector is limited to one image, and its result comes back under the
                    // "result" extra with CodePickImage.
                    0 -> {
                        //单选不带裁剪
                        val config = ISListConfig.Builder().multiSelect(false).rememberSelected(false)
                            .btnBgColor(Color.GRAY).btnTextColor(Color.BLUE).statusBarColor(Color.parseColor("#538EFF")).title("图片")
                            .titleColor(Color.WHITE).titleBgColor(Color.parseColor("#538EFF")).needCrop(false)
                            .needCamera(false).maxNum(1).build()
                        // 跳转到图片选择器
                        ISNav.getInstance().toListActivity(this, config, CodePickImage)
                    }
                    1 -> {
                        // The camera opens only once all three permission groups are granted. Its
                        // "type" extra equals the bus key observed in initData, which carries the
                        // path back.
                        PermissionUtils.permission("CAMERA", "MICROPHONE", "STORAGE")
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    this@ClassDataActivity.startActivity<CameraActivity>("type" to "TypeUpload")
                                }

                                override fun onDenied() {
                                    ToastUtils.showShort("权限拒绝，无法使用拍摄功能")
                                }
                            })
                            .request()
                    }
                    2 -> {
                        // GET_CONTENT with CATEGORY_OPENABLE restricts the picker to content that
                        // can be opened as a stream, which copyToCache relies on.
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        // The MIME types are joined with ';' and split into an EXTRA_MIME_TYPES
                        // array; the base type accepts any.
                        intent.type = "*/*"
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, ("image/*;" +  // 图片
                                "application/vnd.ms-excel;" +  // excel
                                "application/x-xls;" +  // xls
                                "text/plain;" +  // txt
                                "application/msword;" +  // word
                                "application/x-ppt;" +  // ppt
                                "application/vnd.ms-powerpoint;" +
                                "application/pdf;" +   // pdf
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;" +  // xlsx
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document").split(";").toTypedArray())  // docx
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        startActivityForResult(intent, CodePickFile)
                    }
                }
            }.show()
    }

    /**
     * Copies a content Uri into cacheDir under its display name and returns the absolute path. It
     * returns null when no name is reported, when no stream can be opened, or on any exception. A
     * cached file with the same name is overwritten.
     */
    private fun copyToCache(uri: Uri): String? {
        return try {
            var name: String? = null
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) name = it.getString(0)
            }
            val target = File(cacheDir, name ?: return null)
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { inp -> target.outputStream().use { inp.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only RESULT_OK with a non-null Intent is handled; a cancelled picker does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    CodePickFile -> {
                        //uri是content类型
                        val fileUri = data.data
                        if (fileUri != null) {
                            //type是扩展名，realPath是全路径
                            var fileType: String? = null
                            // The file path is read from the DATA column of the returned content
                            // Uri. When no path is available there, the content is copied into the
                            // cache directory; if that fails too, the method returns without any
                            // message.
                            val cursor: Cursor? = try { contentResolver?.query(fileUri, arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null) } catch (e: Exception) { null }
                            val index: Int? = cursor?.getColumnIndex(MediaStore.Files.FileColumns.DATA)
                            val dataPath: String? = if (cursor != null && index != null && index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                            cursor?.close()
                            // Fallback order: the DATA column path, then a cache copy; if both are
                            // null the method returns silently.
                            val realPath: String = dataPath ?: copyToCache(fileUri) ?: return
                            if (realPath.contains(".")) {
                                // The type is whatever follows the last dot: "a.b.docx" gives
                                // "docx". A dot only in a directory name, as in "/x.y/file", gives
                                // "y/file", which then fails the type check below.
                                fileType = realPath.substring(realPath.lastIndexOf(".") + 1)
                            } else {
                                ToastUtils.showShort("文件没有后缀名，无法识别文件类型")
                                return
                            }
                            //判断文件类型
                            fileType = fileType.toLowerCase()
                            // The type is compared after lower-casing, so "PDF" is accepted; the
                            // list is checked before the size, so an unsupported type is reported
                            // even when the file is too large.
                            val typeList: ArrayList<String> = arrayListOf("jpg", "jpeg", "png", "bmp", "pdf", "ppt", "pptx", "xls", "xlsx", "doc", "docx", "txt")
                            if (!typeList.contains(fileType)) {
                                ToastUtils.showLong("不支持的文件类型，只支持发送图片，txt，pdf，doc，excel，ppt文件类型")
                                return
                            }

                            //判断文件大小
                            val file: File = File(realPath)
                            val fileSize: Long = file.length()
                            // The limit is 30 × 1024 × 1024 = 31,457,280 bytes; a file of exactly
                            // that size passes.
                            if (fileSize > 30 * 1024 * 1024) {
                                ToastUtils.showLong("文件大小超出限制，只支持发送30M以下的文件")
                                return
                            }
                            GlobalScope.launch(uploadErrorHandler) {
                                val file = File(realPath)
                                val baseBean = projectVM.uploadFile(file, true).await()!!
                                val uploadFileData = baseBean.data
                                projectVM.uploadingData.postValueAndSuccess(false)
                                if (AppVm.isDoctor()) {
                                    projectVM.uploadProjectDoctorFileAdd(orderId, customerId, termId, file.name ?: "", uploadFileData)
                                } else {
                                    projectVM.uploadProjectTermFileAdd(orderId, termId, file.name ?: "", uploadFileData)
                                }
                            }
                        }
                    }
                    CodePickImage -> {
                        // Only the first path is uploaded, which matches the selector's maxNum(1).
                        val pathList: List<String> = data.getStringArrayListExtra("result")
                        GlobalScope.launch(uploadErrorHandler) {
                            val realFilePath = pathList.firstOrNull()
                            val file = File(realFilePath)
                            val baseBean = projectVM.uploadFile(file, true).await()!!
                            val uploadFileData = baseBean.data
                            projectVM.uploadingData.postValueAndSuccess(false)
                            if (AppVm.isDoctor()) {
                                projectVM.uploadProjectDoctorFileAdd(orderId, customerId, termId, file.name ?: "", uploadFileData)
                            } else {
                                projectVM.uploadProjectTermFileAdd(orderId, termId, file.name ?: "", uploadFileData)
                            }

                        }
                    }
                }
            }
        }
    }


}
