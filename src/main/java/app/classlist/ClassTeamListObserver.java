/*
 * Passes each emitted list unchanged to ClassTeamActivity.showDoctors. The value is cast to List
 * without checks, so any other type throws ClassCastException.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassTeamActivity;

import java.util.List;

public final class ClassTeamListObserver implements Observer {
    public final ClassTeamActivity activity;

    public ClassTeamListObserver(final ClassTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassTeamActivity classTeamActivity = this.activity;
        final List list = (List)o;
        final int defaultValue = ClassTeamActivity.defaultValue;
        classTeamActivity.showDoctors(list);
    }
}
