/*
 * Opens a file given either a remote URL or a local path, choosing how to open it from the text
 * after the last dot. Remote files are cached under rootDir as md5(url).suffix, so opening the
 * same URL again reuses the saved file instead of downloading it. Remote PDFs go to
 * PdfViewerActivity and txt URLs to WebActivity. Other remote types go through a popup: download
 * and open in an external app, or view online. downloadFile enqueues an OkHttp call, writes the
 * body to the save path and then calls back with that path, and openLocal hands a FileProvider URI
 * to any app that can view it.
 */
package com.garvefen.common.global

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.garvefen.common.App
import com.garvefen.common.act.PdfViewerActivity
import com.garvefen.common.act.WebNewActivity
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.androidktx.core.loge
import com.garvefen.common.androidktx.core.md5
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.okhttp.HttpCallback
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import java.io.File
import java.io.IOException
import kotlin.io.copyTo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Description: <打开服务端或本地的文件><br>
 */

object FileOpenUtil {
    /**
     * Cache directory for downloaded files: external storage root plus /<packageName>/report, set
     * once in init.
     */
    var rootDir: String

    init {
        val tempRootDir = Environment.getExternalStorageDirectory().absolutePath + "/${App.context.packageName}/report"
        rootDir = tempRootDir
        // Creating the directory here lets the first download write into it without a separate
        // setup call.
        tryCreateRoot()
    }

    fun tryCreateRoot() {
        File(rootDir).run {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * 打开文件，url为空或缺少后缀名时ToastUtils.showShort并且不处理
     * @param url 文件地址
     * @param fn 文件名称，pdf查看器标题
     */
    fun openFile(context: Context, url: String, fn: String) {
        // The check is repeated on every call so the cache directory is present before a download
        // writes into it.
        tryCreateRoot()
        if (url.isEmpty()) {
            ToastUtils.showShort("文件地址丢失")
            return
        }
        val subfix = url.substring(url.lastIndexOf(".")+1)
        if (subfix.isEmpty()) {
            ToastUtils.showShort("文件缺少后缀名，无法识别文件类型")
            return
        }
        val fileName: String = if (fn.isNotEmpty()) fn else ""
        //打开网络资源
        if (url.startsWith("http")) {
            val file = File(rootDir, "${url.md5()}.${subfix}")
            if (subfix == "pdf") {
                file.absolutePath.takeIf { it.isNotEmpty() }?.run {
                    processPdf(context, file, fileName, url)
                } ?: ToastUtils.showShort("文件已损坏")
            } else if (subfix.equals("txt")) {
                // Text files are not downloaded; the URL itself is loaded in the web page.
                WebActivity.start(fileName, url)
            } else {
                processNotPdf(context, file, url, subfix, fileName)
            }
        } else {
            //打开本地资源
            if (subfix == "pdf") {
                context.startActivity(Intent(context, PdfViewerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(arrayOf("title" to fileName, "path" to url).toBundle()!!)
                })
            } else {
                // A local non-PDF path is passed straight to an external viewer by its suffix.
                openLocal(context, url, subfix)
            }
        }
    }

    private fun processPdf(context: Context, file: File, fileName: String, url: String) {
        // A file from an earlier download is shown without a new request, because the cache check
        // is only exists().
        if (file.exists()) {
            context.startActivity(Intent(context, PdfViewerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(arrayOf("title" to fileName, "path" to file.absolutePath).toBundle()!!)
            })
        } else {
            downloadFile(url, file.absolutePath) {
                context.startActivity(Intent(context, PdfViewerActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(arrayOf("title" to fileName, "path" to file.absolutePath).toBundle()!!)
                })
            }
        }
    }

    /**
     * Position 0 opens the cached or freshly downloaded file in an external app. Position 1 loads
     * the URL into an online viewer page.
     */
    private fun processNotPdf(context: Context, file: File, url: String, subfix: String, fileName: String?) {
        XPopup.Builder(context).asCenterList(
            "选择打开方式", arrayOf("尝试使用手机App预览", "使用在线预览")
        ) { position, text ->
            if (position == 0) {
                if (file.exists()) {
                    openLocal(context, file.absolutePath, subfix)
                } else {
                    // openLocal receives the save path that downloadFile passes to afterDownload.
                    downloadFile(url, file.absolutePath) { openLocal(context, it, subfix) }
                }

            } else if (position == 1) {
                //office文件在线预览
                val web = "https://view.officeapps.live.com/op/view.aspx?src="
                WebNewActivity.Companion.start(WebNewActivity.Companion, fileName ?: (url.substring(url.lastIndexOf("/") + 1)), null, "$web$url", null, null, null, false, false, App.getContext(), 250)
            }
        }.show()
    }

    /**
     * All callbacks, including afterDownload, run on the thread OkHttp uses for enqueued calls. On
     * failure only a toast is shown and afterDownload is not called.
     */
    fun downloadFile(url: String, savePath: String, afterDownload: (String) -> Unit) {
        ToastUtils.showShort("正在下载文件")
        val wrapper = url.http(baseUrlTag = "x").savePath(savePath)
        val callback: HttpCallback<File> = object : HttpCallback<File> {
            override fun onSuccess(file: File) {
                ToastUtils.showShort("文件下载完成")
                loge(file.absolutePath.toString())
                afterDownload(savePath)
            }

            override fun onFail(e: IOException) {
                ToastUtils.showShort("文件下载失败")
            }
        }
        val request = wrapper.buildGetRequest()
        // The wrapper tag is attached to the call and the call is kept in requestCache only while
        // it is in flight. Both callbacks remove it first.
        OkWrapper.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build()).also {
            OkWrapper.requestCache[wrapper.tag()] = it
        }.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                OkWrapper.requestCache.remove(wrapper.tag())
                callback.onFail(e)
            }

            override fun onResponse(call: Call, response: Response) {
                OkWrapper.requestCache.remove(wrapper.tag())
                // A non-2xx code or a missing body is reported as an IOException carrying the HTTP
                // code.
                if (response.isSuccessful && response.body != null) {
                    val body = response.body!!
                    val file = File(wrapper.savePath!!)

                    //检查文件 不存在就新建一个
                    if (!file.exists()) {
                        file.createNewFile()
                    }

                    //保存到本地
                    val inputStream = body.byteStream()
                    try {
                        file.outputStream().use { inputStream.copyTo(it) }
                    } catch (e: IOException) {
                        // A partly written file is deleted so a later open does not mistake it for
                        // a complete cached copy.
                        file.delete()
                        callback.onFail(e)
                        return
                    }
                    callback.onSuccess(file)
                } else {
                    callback.onFail(IOException("request to ${request.url} is fail; http code: ${response.code}!"))
                }
            }
        })
    }


    /**
     * 根据后缀名，用手机上能处理该类型的应用打开本地文件
     */
    fun openLocal(context: Context, path: String, subfix: String) {
        // 根据文件的后缀名，获得对应的MIME类型。
        var type = "text/plain"
        when (subfix.toLowerCase()) {
            "pdf" -> type = "application/pdf"
            "doc" -> type = "application/msword"
            "docx" -> type =
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "xlsx" -> type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "excel" -> type = "application/vnd.ms-excel"
            "xls" -> type = "application/x-xls"
            "ppt" -> type = "application/vnd.ms-powerpoint"
            "jpg", "jpeg", "png", "bmp" -> type = "image/*"
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The authority must match a FileProvider declared by the app, and the file must
                // lie under one of its configured paths, or getUriForFile throws.
                setDataAndType(
                    FileProvider.getUriForFile(
                        context,
                        if (context.packageName == "com.garvefen.healthdoctor") "com.garvefen.healthdoctor.report" else "com.garvefen.healthmgr.report",
                        File(path)
                    ), type
                )
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles ACTION_VIEW for this URI and type.
            ToastUtils.showShort("未找到能打开此文件的应用，请安装WPS一类的应用进行浏览；或者使用在线预览")
        }
    }
}
