/*
 * Shared singleton callback for completion of a Zego engine destroy; its handler only reads
 * TempUploadActivity.emptyFlag into a local and takes no further action.
 */
package app.intention.upload;

import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;

public final class TempUploadDestroyCallback implements IZegoDestroyCompletionCallback {
  public static final TempUploadDestroyCallback INSTANCE = new TempUploadDestroyCallback();

  @Override
  public final void onDestroyCompletion() {
    int i = TempUploadActivity.emptyFlag;
  }
}
