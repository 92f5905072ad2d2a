/*
 * Passes each LoadState emission to the activity's handleLoadState, so the activity alone decides
 * what each state shows.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import app.ui.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

public final class ClassDataStateObserver2 implements Observer {
    public final ClassDataActivity activity;

    public ClassDataStateObserver2(ClassDataActivity classDataActivity) {
        this.activity = classDataActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassDataActivity classDataActivity = this.activity;
        LoadState state = (LoadState) obj;
        int defaultValue = ClassDataActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classDataActivity, "this$0");
        // A null state fails this Kotlin check with an exception, and handleLoadState is not
        // called.
        Intrinsics.checkNotNullExpressionValue(state, "it");
        classDataActivity.handleLoadState(state);
    }
}
