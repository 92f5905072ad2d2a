/*
 * Receives Luban's compression result for a photo taken in CameraActivity. The channel is
 * "TypeUpload" when the activity was opened with that type and "ActionCaptureImage" otherwise, so
 * an empty type goes to the latter. The error and start callbacks do nothing, so when compression
 * fails the activity stays open and the capture file remains.
 */
package com.garvefen.common.act;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import top.zibin.luban.OnCompressListener;

// Posts the compressed image path and removes the uncompressed capture
public final class ImageResultListener implements OnCompressListener {
    public final CameraActivity activity;
    public final File photoFile;

    public ImageResultListener(CameraActivity cameraActivity, File photoFile) {
        this.activity = cameraActivity;
        this.photoFile = photoFile;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (TextUtils.equals("TypeUpload", this.activity.type)) {
            LiveEventBus.get("TypeUpload").post(file.getAbsolutePath());
        } else {
            LiveEventBus.get("ActionCaptureImage").post(file.getAbsolutePath());
        }
        // The path is posted before the activity finishes, so subscribers receive it while the
        // activity is still alive.
        this.photoFile.delete();
        this.activity.finish();
    }
}
