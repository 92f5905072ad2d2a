/*
 * Reacts to a choice in the upload-source menu by asking PermissionRequester for permissions and
 * passing it a HealthFileUploadHandler tagged with the choice. Position 0 asks for CAMERA and
 * STORAGE with handler mode 0. Position 1 asks only for STORAGE with mode 1. Any other position
 * does nothing.
 */
package app.healthrecord.report;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;

import app.core.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HealthFileUploadHandler;

public final class UploadPermissionCallback implements OnSelectListener {

    public  final HealthFileUploadActivity activity;

    public UploadPermissionCallback(HealthFileUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(int position, String title) {
        HealthFileUploadActivity activity = this.activity;
        int defaultValue = HealthFileUploadActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the position picks the branch; the title text plays no part.
        if (position != 0) {
            if (position == 1) {
                PermissionRequester.INSTANCE.startRequest(activity, kotlin.collections.CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new HealthFileUploadHandler(1, activity));
            }
        } else {
            PermissionRequester.INSTANCE.startRequest(activity, kotlin.collections.CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new HealthFileUploadHandler(0, activity));
        }

    }
}
