/*
 * Forwards each put progress report as a ProgressLambda of current and total bytes. The callback
 * object itself is the receiver passed to runOnUIThread, so it needs no uploader.
 */
package app.core.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.garvefen.common.androidktx.core.CommonExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Progress for single put uploads, handed to the main thread through runOnUIThread as the
 * multipart one is.
 */
public final class PutProgressCallback implements OSSProgressCallback {
    public final UploadCallback uploadCallback;

    public PutProgressCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void onProgress(Object request, long currentSize, long totalSize) {
        UploadCallback uploadCallback = this.uploadCallback;
        // The request is only cast; its contents are not used.
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;

        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");
        CommonExtKt.runOnUIThread(this, new ProgressLambda(uploadCallback, currentSize, totalSize));
    }
}
