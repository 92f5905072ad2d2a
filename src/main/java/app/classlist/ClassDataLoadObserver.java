/*
 * Passes every list the observed live data emits straight to the class data screen's showClasses;
 * no filtering or null check happens here.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;

import java.util.List;

public final class ClassDataLoadObserver implements Observer<List> {
    public final ClassDataActivity activity;

    public ClassDataLoadObserver(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List it) {
        activity.showClasses(it);
    }
}
