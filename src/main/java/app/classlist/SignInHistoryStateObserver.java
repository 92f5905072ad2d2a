/*
 * Maps the sign-in history StateLiveData state onto the rl_no_data placeholder: Empty makes it
 * visible, Success hides it, and every other state leaves its visibility unchanged.
 */
package app.classlist;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.course.act.ClassSignInHistoryActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class SignInHistoryStateObserver implements Observer {
    public final ClassSignInHistoryActivity activity;

    public SignInHistoryStateObserver(ClassSignInHistoryActivity classSignInHistoryActivity) {
        this.activity = classSignInHistoryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassSignInHistoryActivity classSignInHistoryActivity = this.activity;
        // Null is not rejected here; it matches neither Empty nor Success, becomes -1 and changes
        // nothing.
        StateLiveData.State state = (StateLiveData.State) obj;
        int defaultId = ClassSignInHistoryActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(classSignInHistoryActivity, "this$0");
        // 1 shows the empty view, 2 hides it, other states leave it as is
        int ordinal = state == StateLiveData.State.Empty ? 1 : state == StateLiveData.State.Success ? 2 : -1;
        // Only codes 1 and 2 act: Empty gives 1 and falls to the else branch, which shows the
        // placeholder, while Success gives 2, passes this test and hides it inside.
        if (ordinal != 1) {
            if (ordinal == 2) {
                RelativeLayout relativeLayout = (RelativeLayout) classSignInHistoryActivity.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_no_data");
                ViewExtKt.hide(relativeLayout);
            }
        } else {
            // rl_no_data is looked up again on every emission, and the Kotlin check throws if the
            // layout does not contain it.
            RelativeLayout relativeLayout2 = (RelativeLayout) classSignInHistoryActivity.findViewById(R.id.rl_no_data);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_no_data");
            ViewExtKt.show(relativeLayout2);
        }
    }
}
