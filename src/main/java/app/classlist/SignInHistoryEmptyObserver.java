/*
 * Keeps the sign-in history screen's rl_no_data placeholder in step with the emitted history list:
 * it is shown when the list is null or empty and hidden when the list has at least one entry.
 */
package app.classlist;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.course.act.ClassSignInHistoryActivity;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInHistoryEmptyObserver implements Observer {
    public final ClassSignInHistoryActivity activity;

    public SignInHistoryEmptyObserver(ClassSignInHistoryActivity classSignInHistoryActivity) {
        this.activity = classSignInHistoryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassSignInHistoryActivity classSignInHistoryActivity = this.activity;
        ArrayList list = (ArrayList) obj;
        int defaultId = ClassSignInHistoryActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(classSignInHistoryActivity, "this$0");
        // list == null is tested first, so isEmpty is never called on null; a list of, say, three
        // records skips to the hide branch below.
        if (list == null || list.isEmpty()) {
            RelativeLayout relativeLayout = (RelativeLayout) classSignInHistoryActivity.findViewById(R.id.rl_no_data);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_no_data");
            ViewExtKt.show(relativeLayout);
            return;
        }
        // If the layout lacks rl_no_data, findViewById returns null and this check throws.
        RelativeLayout relativeLayout2 = (RelativeLayout) classSignInHistoryActivity.findViewById(R.id.rl_no_data);
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_no_data");
        ViewExtKt.hide(relativeLayout2);
    }
}
