/*
 * Uploads each audio path emitted to UploadInformationActivity through OssUploader. It shows the
 * activity's loading dialog first and passes UploadAudioCallback the file and the start time.
 */
package app.intention.upload

import androidx.lifecycle.Observer
import app.core.oss.OssUploader
import com.garvefen.healthmgr.intention.act.UploadInformationActivity
import java.io.File

internal class UploadInfoAudioObserver(private val activity: UploadInformationActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        UploadInformationActivity.flag
        val fileList = java.util.ArrayList<String>().apply { add(t as String) }
        try {
            val selectPath: String? = fileList.first()
            if (selectPath == null) {
                return
            }

            val file = File(selectPath)
            // Captured before the dialog is shown and the upload starts, so the callback gets a
            // timestamp from just before the transfer begins.
            val currentTimeMillis = System.currentTimeMillis()
            val loadingDialog = activity.loadingDialog
            loadingDialog.run {
                setTitle("音频文件上传中")
                show()
            }
            OssUploader.companion.getInstance(activity).uploadFile("uploadInfo", file, UploadAudioCallback(activity, file, currentTimeMillis))
        } catch (e: Exception) {
        }
    }

}
