/*
 * Handles the result of loading an audio resource into the activity's Zego media player: on
 * success code 0 it stores the player's total duration on the AudioBean, starts playback and marks
 * the bean as the activity's current audio.
 */
package app.intention.upload;

import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AudioLoadCallback implements IZegoMediaPlayerLoadResourceCallback {

  public final AudioBean uploadFile;
  public final TempUploadActivity activity;

  public AudioLoadCallback(AudioBean uploadFile, TempUploadActivity activity) {
    this.uploadFile = uploadFile;
    this.activity = activity;
  }

  @Override
  public final void onLoadResourceCallback(int code) {
    AudioBean uploadFile = this.uploadFile;
    TempUploadActivity activity = this.activity;

    Intrinsics.checkNotNullParameter(uploadFile, "$uploadFile");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    com.blankj.utilcode.util.LogUtils.e(Intrinsics.stringPlus("音频加载的code值为:", code));
    // Any nonzero code leaves the bean, the player and currentAudio untouched; only the log above
    // records it.
    if (code != 0) {
      return;
    }
    // The duration is read only after a successful load, so it comes from the resource just
    // loaded.
    uploadFile.setTotalTime(activity.getZegoMediaPlayer().getTotalDuration());
    activity.getZegoMediaPlayer().start();
    activity.currentAudio = uploadFile;
    com.blankj.utilcode.util.LogUtils.e(Intrinsics.stringPlus("获取到的音频时长为",
        activity.getZegoMediaPlayer().getTotalDuration()
      ));
  }
}
