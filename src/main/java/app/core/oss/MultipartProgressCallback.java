package app.core.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.just.agentweb.LogUtils;

import n1.t.b.Intrinsics;

/**
 * Progress for multipart uploads, handed through LogUtils.D1 together with the owner instead of
 * being called directly.
 */
public final class MultipartProgressCallback implements OSSProgressCallback {
    public final OssUploader owner;
    public final UploadCallback uploadCallback;

    public MultipartProgressCallback(OssUploader owner, UploadCallback uploadCallback) {
        this.owner = owner;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void onProgress(Object request, long currentSize, long totalSize) {
        OssUploader owner = this.owner;
        UploadCallback uploadCallback = this.uploadCallback;
        // The cast fails with ClassCastException if the library passes any other request type.
        MultipartUploadRequest multipartUploadRequest = (MultipartUploadRequest) request;

        Intrinsics.e(owner, "this$0");
        Intrinsics.e(uploadCallback, "$uploadCallback");
        // Percent is computed in ProgressLambda from the raw byte counts.
        LogUtils.D1(owner, new ProgressLambda(uploadCallback, currentSize, totalSize));
    }
}
