// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer 8.x): no sensor; click and back switch the activity between landscape and portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean landscape;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /**
     * Ignored in this stub; GSYVideoPlayer's version turns its orientation sensor listener on or
     * off.
     */
    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
        landscape = !landscape;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public int backToProtVideo() {
        if (!landscape) return 0;
        landscape = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }
}
