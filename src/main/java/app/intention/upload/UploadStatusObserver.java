/*
 * Tracks a submission in TempUploadActivity and moves on when it succeeds. The activity's
 * submitted flag ends up true only while the resource is LOADING. SUCCESS opens
 * UploadInfoStateActivity and finishes this screen, ERROR changes nothing else, and both reset the
 * flag to false.
 */
package app.intention.upload;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class UploadStatusObserver implements Observer {
    public final TempUploadActivity activity;

    public UploadStatusObserver(TempUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object resource) {
        int i = TempUploadActivity.emptyFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        boolean submitted = false;
        switch (((Resource)resource).getStatus()) {

            case LOADING:
                submitted = true;
                break;
            case SUCCESS:
                Intent intent = new Intent(activity, UploadInfoStateActivity.class);
                if(!(((Object) intent) instanceof Activity)){
                    intent.addFlags(0x10000000);
                }
                activity.startActivity(intent);
                activity.finish();
                break;
            case ERROR:
                break;
            default:
                // Any status outside the three handled ones throws instead of being ignored.
                throw new NoWhenBranchMatchedException();
        }
        // The flag is written after the switch, so on success it is also cleared after finish().
        activity.submitted = submitted;
    }
}
