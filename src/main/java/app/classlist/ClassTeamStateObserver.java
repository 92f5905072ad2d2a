/*
 * Forwards each emitted request state, null included, to ClassTeamActivity.updateEmptyView, which
 * decides how the empty view appears.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.course.act.ClassTeamActivity;

public final class ClassTeamStateObserver implements Observer {
    public final ClassTeamActivity activity;

    public ClassTeamStateObserver(final ClassTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassTeamActivity classTeamActivity = this.activity;
        final StateLiveData.State actionType = (StateLiveData.State)o;
        final int defaultValue = ClassTeamActivity.defaultValue;
        classTeamActivity.updateEmptyView(actionType);
    }
}
