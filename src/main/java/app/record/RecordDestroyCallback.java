/*
 * Once destruction completes, posts the recorded file's path on the "TypeUpload" LiveEventBus
 * channel, but only if the fragment marked it for upload.
 */
package app.record;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;

public final class RecordDestroyCallback implements IZegoDestroyCompletionCallback {
    public final RecordAudioFragment fragment;

    public RecordDestroyCallback(RecordAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDestroyCompletion() {
        // When needUpload is false, nothing is posted and the path is not handed on.
        if (fragment.needUpload) {
            LiveEventBus.get("TypeUpload").post(fragment.getRecordInfo().filePath);
        }
    }
}
