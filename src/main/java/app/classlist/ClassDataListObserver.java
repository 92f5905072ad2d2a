/*
 * Forwards each emitted list, unchanged, to the class data screen's showClasses, so the activity
 * redraws its list whenever the observed live data changes.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import java.util.List;

public final class ClassDataListObserver implements Observer<List> {
    public final ClassDataActivity activity;

    public ClassDataListObserver(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List it) {
        activity.showClasses(it);
    }
}
