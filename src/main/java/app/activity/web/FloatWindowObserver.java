/*
 * Watches a load state for the class page and, only when it is Empty, shows the FloatWindow
 * instance for the activity and hands it the activity's articles; every other state is ignored.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.act.ClassInfoActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class FloatWindowObserver implements Observer {
    public final ClassInfoActivity activity;

    public FloatWindowObserver(ClassInfoActivity classInfoActivity) {
        this.activity = classInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassInfoActivity activity2 = this.activity;
        StateLiveData.State loadState = (StateLiveData.State) obj;
        int i = ClassInfoActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        if (loadState == StateLiveData.State.Empty) {
            FloatWindow window = FloatWindow.getInstance(activity2);
            window.show();
            // The articles passed are whatever the activity holds at the moment the Empty state
            // arrives.
            window.setData(activity2.articles);
        }
    }
}
