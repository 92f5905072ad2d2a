package app.core.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Progress for single put uploads, reported directly on the thread the library calls from.
 */
public final class PutProgressCallback implements OSSProgressCallback {
    public final UploadCallback uploadCallback;

    public PutProgressCallback(UploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void onProgress(Object request, long currentSize, long totalSize) {
        UploadCallback uploadCallback = this.uploadCallback;
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;

        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");
        // Percent in 0 to 100, for example 1 MB of 4 MB gives 25.0; a totalSize of 0 produces NaN
        // or infinity from float division.
        uploadCallback.onUploadProgress((float) currentSize / totalSize * 100);
    }
}
