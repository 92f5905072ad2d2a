/*
 * Watches the upload result. When a Resource arrives with status ordinal 0, it opens
 * UploadStateActivity and finishes the upload screen. Any other status is ignored, so the screen
 * stays open.
 */
package app.healthrecord.report;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;
import com.garvefen.healthmgr.healthRecord.act.UploadStateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UploadStateObserver implements Observer{

    public final HealthFileUploadActivity activity;

    public UploadStateObserver(HealthFileUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        HealthFileUploadActivity activity = this.activity;
        Resource resource = (Resource) it;
        int defaultValue = HealthFileUploadActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            Intent intent = new Intent(activity, UploadStateActivity .class);
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The next screen is started before finish, so pressing Back from it does not return
            // to the finished upload screen.
            activity.startActivity(intent);
            activity.finish();
        }

    }
}
