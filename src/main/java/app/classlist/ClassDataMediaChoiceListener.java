/*
 * Handles a choice from the class data screen's media menu by position. Indices 0 and 1 first
 * request runtime permissions and pass a ClassDataPermissionLambda tagged with the same index.
 * Index 2 launches the system content picker, whose result returns to the activity under its
 * fileRequestCode.
 */
package app.classlist;

import android.content.Intent;

import app.core.PermissionRequester;
import com.garvefen.common.course.act.ClassDataActivity;

import s.t.c.g.e;
import unnamed.ClassDataPermissionLambda;

public final class ClassDataMediaChoiceListener implements e {
    public final ClassDataActivity activity;

    public ClassDataMediaChoiceListener(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int index, String label) {
        if (index == 0) {
            PermissionRequester.request(activity, n1.p.g.w(new String[]{"CAMERA", "STORAGE"}),
                    new ClassDataPermissionLambda(0, activity));
        } else if (index == 1) {
            // Option 1 differs from option 0 only by adding MICROPHONE to the requested permission
            // set, and its callback is tagged 1.
            PermissionRequester.request(activity, n1.p.g.w(new String[]{"CAMERA", "MICROPHONE", "STORAGE"}),
                    new ClassDataPermissionLambda(1, activity));
        } else if (index == 2) {
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            // Several MIME types are passed as an extra alongside a wildcard type string.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "text/plain",
                    "application/pdf", "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    "application/vnd.ms-excel",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-powerpoint"});
            // The OPENABLE category limits the picker to content that can be opened as a stream.
            intent.addCategory("android.intent.category.OPENABLE");
            // The picked file comes back to the activity's result handling under fileRequestCode.
            // Indices other than 0, 1 and 2 fall through with no action.
            activity.startActivityForResult(intent, activity.fileRequestCode);
        }
    }
}
