/*
 * Forwards each progress report of a multipart upload as a ProgressLambda holding the current and
 * total byte counts, which UploadCallback receives as a percentage. The uploader is held only as
 * the receiver passed to runOnUIThread.
 */
package app.core.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.garvefen.common.androidktx.core.CommonExtKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Progress for multipart uploads, handed to the main thread through runOnUIThread instead of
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
        // The request is cast but never read, so it plays no part in the reported value.
        MultipartUploadRequest multipartUploadRequest = (MultipartUploadRequest) request;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");
        CommonExtKt.runOnUIThread(owner, new ProgressLambda(uploadCallback, currentSize, totalSize));
    }
}
