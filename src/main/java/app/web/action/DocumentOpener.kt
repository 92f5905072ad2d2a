/*
 * Opens a document given by a URL or a local path, with a display title. Remote files are cached
 * in a report folder under the app's external files dir, and a file that is missing is downloaded
 * with OkHttp and then handed to an open action. PDFs go to PdfViewerActivity, txt files go to
 * WebNewActivity, and other types go to an external viewer through a FileProvider URI in an
 * ACTION_VIEW intent. downloadDir must be set by initDownloadDir before a cache path is built,
 * which open does first.
 */
package app.web.action

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.App
import com.garvefen.common.act.PdfViewerActivity
import com.garvefen.common.act.WebNewActivity
import java.io.File
import java.io.IOException
import java.util.Locale
import app.core.PermissionRequester
import com.garvefen.common.androidktx.core.logd
import com.garvefen.common.androidktx.core.md5
import com.garvefen.common.androidktx.okhttp.HttpCallback
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.http
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object DocumentOpener {
    fun open(context: Context, url: String, fn: String) {
        val title = fn
        initDownloadDir(context)
        val suffix = if (url.isEmpty()) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("文件地址丢失")
            return
        } else {
            url.substring(url.lastIndexOf(".") + 1)
        }
        if (suffix.isEmpty()) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("文件缺少后缀名，无法识别文件类型")
            return
        }
        val fileTitle: String = if (title.isEmpty()) {
            ""
        } else {
            title
        }
        // Anything not starting with "http" is opened directly as a local path. Remote files are
        // cached as downloadDir/<MD5 of the URL>.<suffix>, so one URL maps to one file and a
        // second open skips the download.
        if (url.startsWith("http")) {
            //网络文件，下载到本地
            val file = File(downloadDir, "${url.md5()}.${suffix}")
            if (suffix == "pdf") {
                //若是pdf，用pdf查看界面查看
                val filePath = file.absolutePath
                if (filePath.isEmpty()) {
                    ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("文件已损坏")
                    return
                }
                // An existing cached file opens at once. Otherwise it is downloaded to that same
                // path, and OpenPdfAction receives the saved path from the download callback.
                if (file.exists()) {
                    startActivity(
                        context, PdfViewerActivity::class.java,
                        bundleOf(
                            "title" to fileTitle, "path" to filePath
                        )
                    )
                } else {
                    //下载文件
                    download(
                        url, file.absolutePath) {
                            OpenPdfAction(context, fileTitle, file).invoke(it)
                        }
                }
            } else if (suffix == "txt") {
                if (file.exists()) {
                    // Cached text files are shown by WebNewActivity, which is given the file's
                    // absolute local path.
                    WebNewActivity.Companion.start(WebNewActivity.Companion, fileTitle, null, file.absolutePath, null, null, null, false, false, App.getContext(), 250)
                } else {
                    //下载文件
                    download(
                        url,
                        file.absolutePath
                    ) { OpenWebAction(fileTitle, file).invoke(it) }
                }
            } else {
                //使用第三方APP
                if (file.exists())
                    openWithApp(context, file.absolutePath, suffix)
                else
                    download(url, file.absolutePath) { OpenFileAction(context, suffix).invoke(it) }
            }
        } else {
            if (suffix == "pdf") {
                startActivity(
                    context, PdfViewerActivity::class.java,
                    bundleOf(
                        "title" to fileTitle, "path" to url
                    )
                )
            } else {
                openWithApp(context, url, suffix)
            }
        }
    }

    /**
     * Builds an explicit intent for cls with the bundle as extras. NEW_TASK is added so the start
     * also works from a non-Activity context such as the application context.
     */
    private fun startActivity(context: Context, cls: Class<*>, bundle: Bundle) {
        val intent = Intent(context, cls)
        if ((intent as Any) !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun openWithApp(context: Context, filePath: String, suffix: String) {
        val myType = when (suffix.lowercase(Locale.getDefault())) {
            "excel" -> "application/vnd.ms-excel"
            "xls" -> "application/x-xls"
            "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            "pdf" -> "application/pdf"
            "ppt" -> "application/vnd.ms-powerpoint"
            "doc" -> "application/msword"
            "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            "png", "jpg", "jpeg", "bmp" -> "image/*"
            else -> "text/plain"
        }
        try {
            openFile(context, filePath, myType)
        } catch (e: ActivityNotFoundException) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                .show("未找到能打开此文件的应用，请安装WPS一类的应用进行浏览；或者使用在线预览")
        }
    }

    private fun openFile(context: Context, filePath: String, type: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The file is shared as a content URI, and the FileProvider authority depends on which app
        // package is running. The path has to lie inside a directory that this provider exposes,
        // or getUriForFile throws.
        val uri: Uri = FileProvider.getUriForFile(
            context, if (context.packageName == "com.garvefen.healthdoctor")
                "com.garvefen.healthdoctor.report"
            else
                "com.garvefen.healthmgr.report", File(filePath)
        )
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }

    /**
     * Holds the report cache folder path. It stays empty until initDownloadDir runs.
     */
    var downloadDir = ""
    /**
     * Sets downloadDir to <external files>/download/report and creates it. getExternalFilesDir
     * returns null when that storage is unavailable, and the !! then throws.
     */
    fun initDownloadDir(context: Context) {
        // The path and directory are set up before the permission result, so callers can use them
        // at once.
        downloadDir =
            "${context.getExternalFilesDir("download")!!.absolutePath}${File.separator}report"
        File(downloadDir).mkdirs()
        // The directory is also created when storage permission is granted.
        PermissionRequester.INSTANCE.startRequest(context, listOf("STORAGE")) { isGranted ->
            if (isGranted) {
                //创建目录
                val f = File(downloadDir)
                if (!f.exists()) f.mkdirs()
            }
        }
    }

    /**
     * Downloads url into path asynchronously. The callback gets path only on success and runs on
     * OkHttp's callback thread rather than the main thread. A failure only shows a toast.
     */
    fun download(url: String, path: String, callback: (String) -> Unit) {
        ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("正在下载文件")
        val request: RequestWrapper = url.http(baseUrlTag = "x")
        request.savePath = path
        val listener = ToastDownloadListener(callback, path)
        val okRequest = request.buildGetRequest()
        // The call is tagged and registered in OkWrapper.requestCache so it can be found by tag; both
        // callbacks remove it on completion.
        val call = OkWrapper.okHttpClient.newCall(okRequest.newBuilder().tag(request.tag()).build())
        OkWrapper.requestCache.put(request.tag(), call)
        call.enqueue(DownloadCallback(request, listener, okRequest))
    }

    /**
     * Adapts OkHttp's Callback to HttpCallback<File>. Both paths first clear the requestCache
     * entry, then report success or failure.
     */
    private class DownloadCallback(
        private val request: RequestWrapper,
        private val callback: HttpCallback<File>,
        private val okRequest: Request
    ) : Callback {

        private class FileTypeToken : TypeToken<File>()

        override fun onFailure(call: Call, e: IOException) {
            OkWrapper.requestCache.remove(request.tag())
            callback.onFail(e)
        }

        override fun onResponse(call: Call, response: Response) {
            OkWrapper.requestCache.remove(request.tag())
            if (response.isSuccessful && response.body != null) {
                if (File::class.java == String::class.java) {
                    val string = response.body!!.string()
                    callback.onSuccess(string as File)
                } else if (File::class.java == File::class.java) {
                    // savePath is the target path set in download. createNewFile runs only when
                    // the file is absent, and outputStream truncates an existing file before the
                    // body is copied in.
                    File(request.savePath!!).let { file ->
                        try {
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            // The body is streamed to the target path; a partial file is removed
                            // on error.
                            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        } catch (e: IOException) {
                            file.delete()
                            callback.onFail(e)
                            return
                        }
                        callback.onSuccess(file)
                    }
                } else {
                    val string = response.body!!.string()
                    callback.onSuccess(Gson().fromJson(string, FileTypeToken().type))
                }
            } else {
                // A non-2xx response or a missing body is reported as an IOException naming the
                // URL and the HTTP code, for example "... http code: 404!".
                callback.onFail(IOException("request to ${okRequest.url} is fail; http code: ${response.code}!"))
            }
        }
    }

    /**
     * Turns the download result into toasts. On success it passes the original target path, not
     * data, to the caller's callback, and data's path is only logged. On failure the callback is
     * never called, so the follow-up open action does not run.
     */
    private class ToastDownloadListener(
        val callback: (String) -> Unit,
        val path: String
    ) : HttpCallback<File> {
        override fun onSuccess(data: File) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("文件下载完成")
            logd(data.absolutePath)
            callback.invoke(path)
        }

        override fun onFail(e: IOException) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("文件下载失败")
        }
    }
}
