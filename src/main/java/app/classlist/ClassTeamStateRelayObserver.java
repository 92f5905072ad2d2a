/*
 * Same forwarding as ClassTeamStateObserver: every state value, including null, is cast and passed
 * unchanged to updateEmptyView.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.course.act.ClassTeamActivity;

public final class ClassTeamStateRelayObserver implements Observer {
    public final ClassTeamActivity activity;

    public ClassTeamStateRelayObserver(final ClassTeamActivity activity) {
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
