/*
 * Finishes IntentionUploadHisActivity as soon as the observed value changes, whatever that value
 * is; the value itself is never read.
 */
package app.intention.upload;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishObserver implements Observer {
    public final IntentionUploadHisActivity activity;

    public FinishObserver(IntentionUploadHisActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object resource) {
        int i = IntentionUploadHisActivity.NO_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        this.activity.finish();
    }
}
