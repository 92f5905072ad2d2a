// Stand-in for com.cjt2325.cameralibrary.listener.ClickListener (CameraView 1.x)
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
