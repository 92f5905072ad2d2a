// Stand-in for im.zego.zegoexpress.ZegoMediaPlayer (Zego Express SDK): no decoding; the state machine and a 1 s progress clock run on the main thread, the duration is read from the file's metadata.
package im.zego.zegoexpress;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;

public class ZegoMediaPlayer {
    private static final int ERROR_NO_RESOURCE = 1008001;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoMediaPlayerEventHandler handler;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    private boolean loaded;
    private long duration, progress;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != ZegoMediaPlayerState.PLAYING) return;
            progress = Math.min(progress + 1000, duration);
            if (handler != null) handler.onMediaPlayerPlayingProgress(ZegoMediaPlayer.this, progress);
            if (progress >= duration) setState(ZegoMediaPlayerState.PLAY_ENDED);
            else main.postDelayed(this, 1000);
        }
    };

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        this.handler = handler;
    }

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        ZegoMediaPlayerResource resource = new ZegoMediaPlayerResource();
        resource.filePath = path;
        loadResourceWithConfig(resource, callback);
    }

    public void loadResourceWithConfig(ZegoMediaPlayerResource resource, IZegoMediaPlayerLoadResourceCallback callback) {
        stop();
        // Any non-empty path counts as loaded with error 0, even a missing or unreadable file,
        // where the SDK reports a load error; such a file gets duration 0, so start() ends one
        // tick later, as min(0 + 1000, 0) = 0 reaches the duration.
        loaded = resource.filePath != null && !resource.filePath.isEmpty();
        duration = loaded ? durationOf(resource.filePath) : 0;
        progress = Math.min(resource.startPosition, duration);
        int error = loaded ? 0 : ERROR_NO_RESOURCE;
        if (callback != null) main.post(() -> callback.onLoadResourceCallback(error));
    }

    private static long durationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        main.removeCallbacks(tick);
        if (newState == ZegoMediaPlayerState.PLAYING) main.postDelayed(tick, 1000);
        if (handler != null) main.post(() -> handler.onMediaPlayerStateUpdate(this, newState, 0));
    }

    public void start() {
        if (!loaded) return;
        if (state == ZegoMediaPlayerState.PLAY_ENDED) progress = 0;
        setState(ZegoMediaPlayerState.PLAYING);
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) setState(ZegoMediaPlayerState.PAUSING);
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) setState(ZegoMediaPlayerState.PLAYING);
    }

    public void stop() {
        progress = 0;
        if (state != ZegoMediaPlayerState.NO_PLAY) setState(ZegoMediaPlayerState.NO_PLAY);
    }

    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        progress = Math.max(0, Math.min(millisecond, duration));
        if (callback != null) main.post(() -> callback.onSeekToTimeCallback(0));
    }

    public long getTotalDuration() {
        return duration;
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }
}
