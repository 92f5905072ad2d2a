/*
 * Connects GSY player events on the video screen to the activity's state. Start, resume and
 * thumbnail clicks call updatePlayState with 1, stop clicks call it with 0, and a finished video
 * marks the current row as current but not playing. Preparing enables OrientationUtils according
 * to the player's rotate-with-system setting and sets isFullScreen. Quitting fullscreen calls
 * backToProtVideo on OrientationUtils.
 */
package app.health.listener;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity;
import com.garvefen.healthmgr.healthProject.view.CxydVideoPlayer;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerCallback extends GSYSampleCallBack {
    public final VideoPlayActivity activity;

    public VideoPlayerCallback(VideoPlayActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClickStop(String url, Object... object) {
        // Every callback first checks the argument array and throws if the player passes null.
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 0);
    }

    @Override
    public void onPrepared(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        // Orientation handling is enabled only when the player is set to rotate with the system.
        this.activity.getOrientationUtils().setEnable(((CxydVideoPlayer) this.activity.findViewById(R.id.videoPlayer)).isRotateWithSystem());
        // isFullScreen is set to true on every prepare, before any fullscreen click.
        this.activity.isFullScreen = true;
    }

    @Override
    public void onEnterFullscreen(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
    }

    @Override
    public void onQuitFullscreen(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        this.activity.getOrientationUtils();
        this.activity.getOrientationUtils().backToProtVideo();
    }

    @Override
    public void onClickResume(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        // Resuming in fullscreen reports the same playing state 1 as a normal resume.
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void onClickStartIcon(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void onClickStopFullscreen(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        // Stopping in fullscreen reports 0, like a normal stop.
        VideoPlayActivity.updatePlayState(this.activity, 0);
    }

    @Override
    public void onClickStartThumb(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        VideoPlayActivity.updatePlayState(this.activity, 1);
    }

    @Override
    public void onAutoComplete(String url, Object... object) {
        Intrinsics.checkNotNullParameter(object, "objects");
        Arrays.copyOf(object, object.length);
        // The row index is the content's position in videoList, so the adapter must list videos in
        // that order.
        int index = kotlin.collections.CollectionsKt.indexOf(this.activity.videoList, this.activity.content);
        this.activity.getAdapter().getData().get(index).setCurrentPlay(true);
        // playState 0 marks the row stopped, while setCurrentPlay(true) keeps it marked as the
        // current item.
        this.activity.getAdapter().getData().get(index).setPlayState(0);
        this.activity.getAdapter().notifyItemChanged(index);
    }
}
