/*
 * Forwards each emitted list unchanged to showDoctors, with the same handling as
 * ClassTeamListObserver. The cast to List fails on any other type.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassTeamActivity;

import java.util.List;

public final class ClassTeamListRelayObserver implements Observer {
    public final ClassTeamActivity activity;

    public ClassTeamListRelayObserver(final ClassTeamActivity activity) {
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
