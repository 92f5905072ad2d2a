/*
 * Zero-argument function that reports one progress step to UploadCallback as a percentage and
 * returns Unit.
 */
package app.core.oss;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda implements Function0 {
    public final UploadCallback uploadCallback;
    public final long bytesWritten;
    public final long totalBytes;

    public ProgressLambda(UploadCallback uploadCallback, long bytesWritten, long totalBytes) {
        super(0);
        this.uploadCallback = uploadCallback;
        this.bytesWritten = bytesWritten;
        this.totalBytes = totalBytes;
    }

    @Override
    public Object invoke() {
        // Float division: 512 of 2048 gives 25.0, and a total of 0 gives NaN or Infinity rather
        // than an exception.
        uploadCallback.onUploadProgress((float) bytesWritten / totalBytes * 100);
        return Unit.INSTANCE;
    }
}
