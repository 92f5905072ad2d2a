package app.chat.ui;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.garvefen.common.act.CameraActivity;

/**
 * The camera view's right button closes the camera screen without a result.
 */
public final class CameraRightClickListener implements ClickListener {
    public final CameraActivity activity;

    public CameraRightClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // Unless a result was set earlier, the caller receives RESULT_CANCELED.
        activity.finish();
    }
}
