package app.chat.ui;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.garvefen.common.act.CameraActivity;

/**
 * The camera view's left button closes the camera screen without a result.
 */
public final class CameraLeftClickListener implements ClickListener {
    public final CameraActivity activity;

    public CameraLeftClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // Unless a result was set earlier, the caller receives RESULT_CANCELED.
        activity.finish();
    }
}
