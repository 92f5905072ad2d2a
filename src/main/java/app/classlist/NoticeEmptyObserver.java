/*
 * Shows the notice screen's rl_no_data placeholder when the emitted notice list is null or empty
 * and hides it otherwise, so the placeholder always follows the latest list.
 */
package app.classlist;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.course.act.ClassNoticeActivity;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeEmptyObserver implements Observer {
    public final ClassNoticeActivity activity;

    public NoticeEmptyObserver(ClassNoticeActivity classNoticeActivity) {
        this.activity = classNoticeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassNoticeActivity classNoticeActivity = this.activity;
        ArrayList list = (ArrayList) obj;
        int defaultValue = ClassNoticeActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classNoticeActivity, "this$0");
        // Null and empty are treated alike: an empty ArrayList shows the placeholder and a list
        // with one notice hides it, and the early return keeps the hide call for non-empty lists
        // only.
        if (list == null || list.isEmpty()) {
            RelativeLayout relativeLayout = (RelativeLayout) classNoticeActivity.findViewById(R.id.rl_no_data);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_no_data");
            ViewExtKt.show(relativeLayout);
            return;
        }
        // rl_no_data must exist in the activity's layout; if findViewById returns null, the Kotlin
        // check throws.
        RelativeLayout relativeLayout2 = (RelativeLayout) classNoticeActivity.findViewById(R.id.rl_no_data);
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_no_data");
        ViewExtKt.hide(relativeLayout2);
    }
}
