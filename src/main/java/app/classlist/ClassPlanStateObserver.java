/*
 * Observes the plan request's state and toggles only the no-data layout. Success hides it, Empty
 * shows it, and any other state or null leaves the screen as it is.
 */
package app.classlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import com.garvefen.common.course.act.ClassPlanActivity;

public final class ClassPlanStateObserver implements Observer {
    public final ClassPlanActivity activity;

    public ClassPlanStateObserver(final ClassPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassPlanActivity classPlanActivity = this.activity;
        final StateLiveData.State actionType = (StateLiveData.State)o;
        final int default_VALUE = ClassPlanActivity.DEFAULT_VALUE;
        int n;
        // A null state maps to -1, so it falls through both branches without touching any view.
        if (actionType == null) {
            n = -1;
        }
        else {
            // Case index of the state in the activity's when-mapping.
            n = actionType == StateLiveData.State.Success ? 1 : actionType == StateLiveData.State.Empty ? 2 : -1;
        }
        if (n != 1) {
            if (n == 2) {
                final RelativeLayout relativeLayout = (RelativeLayout)classPlanActivity.findViewById(com.garvefen.common.R.id.rl_no_data);
                ViewExtKt.show(relativeLayout);
            }
        }
        else {
            // Success only hides the no-data layout; tv_content is not changed here.
            ViewExtKt.hide((View)classPlanActivity.findViewById(com.garvefen.common.R.id.rl_no_data));
        }
    }
}
