/*
 * Passes each load-state change of the observed live data to the class data screen's
 * handleLoadState, leaving all state handling to the activity.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import app.net.state.ActionType;

public final class ClassDataStateObserver implements Observer<ActionType.LoadState> {
    public final ClassDataActivity activity;

    public ClassDataStateObserver(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ActionType.LoadState it) {
        activity.handleLoadState(it);
    }
}
