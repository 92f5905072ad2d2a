/*
 * Task posted to the main handler when a single put succeeds. It removes the object key from
 * pendingUploads and hands the callback the Material carrying the file URL and generated name.
 */
package app.core.oss;

import com.garvefen.common.bean.Material;

import kotlin.jvm.internal.Intrinsics;

public final class PutSuccessTask implements Runnable {
    public final OssUploader owner;
    public final String objectKey;
    public final UploadCallback uploadCallback;
    public final Material material;

    public PutSuccessTask(OssUploader owner, String objectKey, UploadCallback uploadCallback, Material material) {
        this.owner = owner;
        this.objectKey = objectKey;
        this.uploadCallback = uploadCallback;
        this.material = material;
    }

    @Override
    public final void run() {
        OssUploader owner = this.owner;
        String objectKey = this.objectKey;
        UploadCallback uploadCallback = this.uploadCallback;
        Material material = this.material;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(objectKey, "$upObjectKey");
        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");
        Intrinsics.checkNotNullParameter(material, "$material");

        // The entry goes first, so a cancelAll made from onUploadFinished skips this finished
        // upload; each key has its own UUID, so no other entry is affected.
        owner.pendingUploads.remove(objectKey);
        uploadCallback.onUploadFinished(true, material);
    }
}
