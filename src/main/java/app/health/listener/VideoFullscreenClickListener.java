/*
 * Enters fullscreen video on click. OrientationUtils first resolves the click, then the player
 * opens its fullscreen window with true passed for both the action-bar and the status-bar flags.
 */
package app.health.listener;

import android.view.View;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.VideoPlayActivity;
import com.garvefen.healthmgr.healthProject.view.CxydVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFullscreenClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public VideoFullscreenClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayActivity activity = this.activity;
        int defaultFlag = VideoPlayActivity.DEFAULT_FLAG;
        // Throws if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOrientationUtils().resolveByClick();
        ((CxydVideoPlayer) activity.findViewById(R.id.videoPlayer)).startWindowFullscreen(activity, true, true);
    }
}
