/*
 * Starts the fragment's media player once the player reports that its resource has loaded.
 */
package app.record;

import com.garvefen.healthmgr.record.RecordAudioFragment;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MediaLoadCallback implements IZegoMediaPlayerLoadResourceCallback {
    public final RecordAudioFragment fragment;

    public MediaLoadCallback(RecordAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadResourceCallback(int errorCode) {
        // Zero means the load succeeded. Any other code is ignored and the player stays idle.
        // Intrinsics.checkNotNull throws if the fragment's player field is null.
        if (errorCode == 0) {
            ZegoMediaPlayer zegoMediaPlayer = fragment.mediaPlayer;
            Intrinsics.checkNotNull(zegoMediaPlayer);
            zegoMediaPlayer.start();
        }
    }
}
