package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import app.main.common.ui.model.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the floating window bound to the activity's articles when a load state maps to case 1.
 */
public final class FloatWindowObserver implements Observer {
    public final ClassInfoActivity activity;

    public FloatWindowObserver(ClassInfoActivity classInfoActivity) {
        this.activity = classInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassInfoActivity activity2 = this.activity;
        LoadState loadState = (LoadState) obj;
        int i = ClassInfoActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // A null state, or any state not mapped to 1, leaves the window untouched.
        if (loadState != null && ClassInfoActivity.SwitchMapHolder.switchMap[loadState.ordinal()] == 1) {
            FloatWindow window = FloatWindow.with(activity2);
            window.show();
            window.bind(activity2.articles);
        }
    }
}
