// Stand-in for com.cjt2325.cameralibrary.JCameraView (CameraView 1.x): the camera is a device; a plain FrameLayout that accepts the settings and listeners, captures nothing and calls no listener.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaveVideoPath(String path) {
    }

    public void setFeatures(int state) {
    }

    public void setMediaQuality(int quality) {
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
    }

    public void setLeftClickListener(ClickListener clickListener) {
    }

    public void setRightClickListener(ClickListener clickListener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
