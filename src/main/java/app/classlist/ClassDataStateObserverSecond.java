/*
 * Routes LoadState emissions from a second source into the same handleLoadState method on the
 * class data activity.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import app.ui.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

public final class ClassDataStateObserverSecond implements Observer {
    public final ClassDataActivity activity;

    public ClassDataStateObserverSecond(ClassDataActivity classDataActivity) {
        this.activity = classDataActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassDataActivity classDataActivity = this.activity;
        LoadState state = (LoadState) obj;
        int defaultValue = ClassDataActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classDataActivity, "this$0");
        // A null state is rejected here by the Kotlin null check, which throws instead of passing
        // null to the activity.
        Intrinsics.checkNotNullExpressionValue(state, "it");
        classDataActivity.handleLoadState(state);
    }
}
