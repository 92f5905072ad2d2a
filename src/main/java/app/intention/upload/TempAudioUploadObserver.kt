/*
 * Uploads each audio path emitted to TempUploadActivity through OssUploader. On the first emission
 * only, it also creates a Zego engine and media player. The activity's isRecording field is the
 * once-only guard, and the engine, player and loading dialog all live on the activity, so this
 * observer keeps no state of its own.
 */
package app.intention.upload

import androidx.lifecycle.Observer
import app.core.oss.OssUploader
import com.garvefen.healthmgr.intention.act.TempUploadActivity
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile
import java.io.File

internal class TempAudioUploadObserver(val activity: TempUploadActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        TempUploadActivity.emptyFlag
        // After the first run isRecording stays true, so later emissions reuse the existing engine
        // and player instead of creating new ones.
        if (!activity.isRecording) {
            activity.isRecording = true
            activity.zegoEngine = ZegoExpressEngine.createEngine(ZegoEngineProfile().apply {
                appID = 0L
                application = activity.application
                scenario = ZegoScenario.STANDARD_VOICE_CALL
            }, null)
            activity.zegoMediaPlayer = activity.zegoEngine.createMediaPlayer()

            // 播放状态回调监听
            activity.zegoMediaPlayer.setEventHandler(AudioPlayerListener(activity))
        }
        val fileList = ArrayList<String>().apply { add(t as String) }
        try {
            val selectPath: String = fileList.first()

            val file = File(selectPath)
            val currentTimeMillis = System.currentTimeMillis()
            val loadingDialog = activity.loadingDialog
            loadingDialog.run {
                setTitle("音频文件上传中")
                show()
            }
            // TempUploadCallback receives the activity, the file and the time captured just before
            // the dialog opened.
            OssUploader.companion.getInstance(activity).uploadFile("uploadInfo", file, TempUploadCallback(activity, file, currentTimeMillis))
        } catch (e: Exception) {
        }
    }

}
