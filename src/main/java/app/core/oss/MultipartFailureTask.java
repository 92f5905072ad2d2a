/*
 * Task posted to the main handler when a multipart upload fails. It drops the upload's key from
 * the uploader's pendingUploads and reports failure, with a null Material, to the callback.
 */
package app.core.oss;

import kotlin.jvm.internal.Intrinsics;

public final class MultipartFailureTask implements Runnable {
    public final OssUploader owner;
    public final String objectKey;
    public final UploadCallback uploadCallback;

    public MultipartFailureTask(OssUploader owner, String objectKey, UploadCallback uploadCallback) {
        this.owner = owner;
        this.objectKey = objectKey;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void run() {
        OssUploader owner = this.owner;
        String objectKey = this.objectKey;
        UploadCallback uploadCallback = this.uploadCallback;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(objectKey, "$upObjectKey");
        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");

        // The key is removed before reporting, so a callback that calls cancelAll no longer
        // reaches this finished task.
        owner.pendingUploads.remove(objectKey);
        uploadCallback.onUploadFinished(false, null);
    }
}
