// Stand-in for com.cjt2325.cameralibrary.listener.ErrorListener (CameraView 1.x)
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
