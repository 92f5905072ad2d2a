/*
 * Checks a server for update details and downloads and installs a new APK. getUpdateInfo runs a
 * blocking GET inside updateInfo's launchAndSmartPost block, parses the JSON into HttpResult and
 * yields its data. downloadApk enqueues an asynchronous GET, streams the body into a timestamped
 * file under the download directory, then starts an install intent. Both put the call into
 * OkWrapper.requestCache under the request tag and remove it when the call ends, so the cache
 * holds only calls still in flight.
 */
package app.vm.coroutine

import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.view.Gravity

import androidx.core.content.FileProvider

import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.util.DirManager
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.HttpCallback

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.UpdateInfo
import com.garvefen.common.widget.UpdatePopup

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import com.garvefen.common.androidktx.okhttp.http

object UpdateVM {

  @JvmField
  var updateInfo = StateLiveData<UpdateInfo>()

  /**
   * 下载apk
   * @param url apk地址
   * @param listener 请求回调
   */
  @JvmStatic
  fun downloadApk(
    url: String, listener: DownloadCallback?
  ) {
    (listener as UpdatePopup.PopupDownloadCallback).onDownloadStart()
    ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("后台下载中...")  // toast提示
    // The millisecond timestamp gives each download its own file name, so an earlier APK is not
    // overwritten unless two downloads start in the same millisecond.
    val path = "${DirManager.downloadDir}/${System.currentTimeMillis()}.apk" // 下载到本地路径

    val file = File(path)
    // The empty file is created up front; createNewFile returns false rather than failing if the
    // file is already there.
    file.createNewFile()

    val request = url.http(baseUrlTag = "")
    // onResponse reads savePath back to decide where the body bytes are written.
    request.savePath = file.absolutePath

    val callback = object : HttpCallback<File> {
      override fun onSuccess(t: File) {
        listener?.onSuccess()

        // 自动安装
        ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("新版本下载成功，准备安装")
        // Existence is tried three ways in turn: the File itself, a FileUtils lookup by path, and
        // on API 29 and above opening the path as a Uri through the ContentResolver. The first
        // success sets exists.
        var exists = false
        if (t.exists()) {
          exists = true
        } else {
          val absolutePath = t.absolutePath
          val pathFile = FileUtils.getFileByPath(absolutePath)
          if (pathFile != null) {
            if (pathFile.exists()) {
              exists = true
            } else if (Build.VERSION.SDK_INT >= 29) {
              // 分区存储下通过ContentResolver判断文件是否存在
              try {
                val descriptor: AssetFileDescriptor? = Utils.getApp().contentResolver
                  .openAssetFileDescriptor(Uri.parse(absolutePath), "r")
                // The descriptor only proves the path can be opened, so it is closed at once and a
                // failure to close is ignored.
                if (descriptor != null) {
                  try {
                    descriptor.close()
                  } catch (e: IOException) {
                  }
                  exists = true
                }
              } catch (e: FileNotFoundException) {
              }
            }
          }
        }
        var intent: Intent? = null
        if (exists) {
          val sdkInt = Build.VERSION.SDK_INT
          // Below API 24 a file Uri is used; from 24 on, a content Uri comes from the FileProvider
          // whose authority is the package name plus ".utilcode.fileprovider".
          val uri: Uri? = if (sdkInt < 24) {
            Uri.fromFile(t)
          } else {
            val authority = Utils.getApp().packageName + ".utilcode.fileprovider"
            FileProvider.getUriForFile(Utils.getApp(), authority, t)
          }
          if (uri != null) {
            val installIntent = Intent("android.intent.action.VIEW")
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
            if (sdkInt >= 24) {
              // The read grant lets the installer open the content Uri; this assignment replaces
              // all flags before NEW_TASK is added.
              installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            // NEW_TASK is needed because the activity is started from the application context, not
            // an activity.
            intent = installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
        }
        // If the file was not found or no Uri was made, nothing is installed and only the success
        // toast was shown.
        if (intent != null) {
          Utils.getApp().startActivity(intent)
        }
      }

      override fun onFail(e: IOException) {
        listener?.onFailure2()
        ToastUtils().setGravity(Gravity.CENTER, 0, 0).show("下载失败")
      }
    }

    val httpRequest = request.buildGetRequest()
    // The request tag is copied onto the OkHttp request so it matches the requestCache key.
    val call = OkWrapper.okHttpClient.newCall(httpRequest.newBuilder().tag(request.tag()).build())
    OkWrapper.requestCache[request.tag()] = call
    // 网络请求的回调在子线程
    call.enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {  //请求失败
        OkWrapper.requestCache.remove(request.tag())
        callback.onFail(e)
      }

      override fun onResponse(call: Call, response: Response) { //请求成功
        OkWrapper.requestCache.remove(request.tag())
        if (response.isSuccessful && response.body != null) {
          when (File::class.java as Class<*>) {
            String::class.java -> {
              val dataStr = response.body!!.string()
              callback.onSuccess(dataStr as File)
            }
            File::class.java -> {
              val downLoadFile = File(request.savePath!!)
              if (!downLoadFile.exists())
                downLoadFile.createNewFile()
              // The response stream is copied byte for byte into the file named by savePath.
              response.body!!.byteStream().copyTo(FileOutputStream(downLoadFile))
              callback.onSuccess(downLoadFile)
            }
            else -> {
              val dataStr = response.body!!.string()
              val dataClass = Gson().fromJson<File>(dataStr, FileTypeToken().type)
              callback.onSuccess(dataClass)
            }
          }
        } else {
          // A failed status or a missing body closes the response and reports an IOException
          // naming the URL and code, such as "http code: 404!".
          response.close()
          callback.onFail(
            IOException(
              "request to ${httpRequest.url} is fail; http code: ${response.code}!"
            )
          )
        }
      }
    })
  }

  /**
   * 获取更新信息
   */
  @OptIn(InternalCoroutinesApi::class)
  @JvmStatic
  fun getUpdateInfo(pkgName: String) {
    updateInfo.launchAndSmartPost {
      // 准备参数
      val request = "apk/info".http()
      request.params("pkg_name" to pkgName)

      // As in downloadApk, the tag links this call to its requestCache entry.
      val call = OkWrapper.okHttpClient.newCall(request.buildGetRequest().newBuilder().tag(request.tag()).build())
      OkWrapper.requestCache[request.tag()] = call
      val deferred: CompletableDeferred<HttpResult<UpdateInfo>?> = CompletableDeferred()
      // 协程被取消时取消请求
      deferred.invokeOnCompletion(
        false, true, CancelRequestHandler(deferred, request, call)
      )
      try {
        // execute blocks the coroutine's thread until the response arrives.
        val response = call.execute()
        if (response.isSuccessful && response.body != null) {
          when (HttpResult::class.java as Class<*>) {
            String::class.java -> {
              val dataStr = response.body!!.string()
              val result = dataStr as HttpResult<UpdateInfo>
              deferred.complete(result)
            }
            File::class.java -> {
              val file = File(request.savePath!!)
              if (!file.exists())
                file.createNewFile()
              response.body!!.byteStream().copyTo(FileOutputStream(file))

              val result = file as HttpResult<UpdateInfo>
              deferred.complete(result)
            }
            else -> {
              val dataStr = response.body!!.string()
              // The type token keeps the generic HttpResult<UpdateInfo> type that Gson needs to
              // build the nested data.
              val dataClass = Gson().fromJson<HttpResult<UpdateInfo>>(dataStr, UpdateInfoTypeToken().type)
              deferred.complete(dataClass)
            }
          }
        } else {
          response.close()
          // A failed status completes with null, so the block yields null instead of throwing.
          deferred.complete(null)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
      } finally {
        // The cache entry is removed on every path, success, failure or exception.
        OkWrapper.requestCache.remove(request.tag())
      }
      // Every path above has already completed the deferred, so await returns at once; a null
      // result yields null.
      deferred.await()?.data
    }
  }

  /**
   * onSuccess is called once the file is written, before the install starts; onFailure2 is called
   * on a network error or a failed status.
   */
  interface DownloadCallback {
    /**
     * 成功后的回调
     */
    fun onSuccess()

    /**
     * 失败后的回调
     */
    fun onFailure2()
  }
}
