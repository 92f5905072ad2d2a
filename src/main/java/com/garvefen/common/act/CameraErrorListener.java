/*
 * Reacts to the camera view's errors: it ignores general errors, and on an audio permission
 * failure it shows a centered toast saying recording permission could not be obtained.
 */
package com.garvefen.common.act;

import com.blankj.utilcode.util.ToastUtils;
import com.cjt2325.cameralibrary.listener.ErrorListener;

public final class CameraErrorListener implements ErrorListener {
    @Override
    public void onError() {
    }

    @Override
    public void AudioPermissionError() {
        ToastUtils utils = new ToastUtils();
        // 17 = centered
        utils.setGravity(17, 0, 0);
        utils.show("录制权限获取失败，无法使用功能");
    }
}
