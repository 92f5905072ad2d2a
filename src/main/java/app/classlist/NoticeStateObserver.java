/*
 * Drives the rl_no_data placeholder from a StateLiveData state instead of a list: Empty shows it
 * and Success hides it. Any other state leaves the placeholder's visibility as it was.
 */
package app.classlist;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R;
import com.garvefen.common.course.act.ClassNoticeActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeStateObserver implements Observer {
    public final ClassNoticeActivity activity;

    public NoticeStateObserver(ClassNoticeActivity classNoticeActivity) {
        this.activity = classNoticeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassNoticeActivity classNoticeActivity = this.activity;
        // No null check is made on the state; null matches neither comparison, maps to -1 and
        // neither shows nor hides the placeholder.
        StateLiveData.State state = (StateLiveData.State) obj;
        int defaultValue = ClassNoticeActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classNoticeActivity, "this$0");
        // 1 shows the empty view, 2 hides it, other states leave it as is
        int ordinal = state == StateLiveData.State.Empty ? 1 : state == StateLiveData.State.Success ? 2 : -1;
        // Every code other than 1 enters this block, where only 2 acts: Success gives 2 and hides
        // the placeholder, while Empty gives 1 and reaches the else branch that shows it.
        if (ordinal != 1) {
            if (ordinal == 2) {
                RelativeLayout relativeLayout = (RelativeLayout) classNoticeActivity.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_no_data");
                ViewExtKt.hide(relativeLayout);
            }
        } else {
            RelativeLayout relativeLayout2 = (RelativeLayout) classNoticeActivity.findViewById(R.id.rl_no_data);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "rl_no_data");
            ViewExtKt.show(relativeLayout2);
        }
    }
}
