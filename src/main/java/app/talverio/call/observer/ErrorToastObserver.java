/*
 * Treats any emitted message as fatal for the call: it shows the message in a toast, releases the
 * view model and then finishes the activity.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import kotlin.jvm.internal.Intrinsics;

//错误弹窗
public final class ErrorToastObserver implements Observer {
    public final TalveRioActivity activity;

    public ErrorToastObserver(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TalveRioActivity activity = this.activity;
        String message = (String) obj;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        ToastUtils toastUtils = new ToastUtils();
        toastUtils.setGravity(17, 0, 0);
        toastUtils.show(message);
        // Release runs before finish, so the view model's resources are freed before the activity
        // closes.
        activity.getTalveRioViewModel().release();
        activity.finish();
    }
}
