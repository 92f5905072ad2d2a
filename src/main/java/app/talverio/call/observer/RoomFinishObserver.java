/*
 * Closes the call screen when the observed Resource reports the status enum's first constant,
 * releasing the view model and then finishing the activity. Any other status is ignored and the
 * screen stays open.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import kotlin.jvm.internal.Intrinsics;

//离开房间
    public final class RoomFinishObserver implements Observer {
        public final TalveRioActivity activity;

        public RoomFinishObserver(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            TalveRioActivity activity = this.activity;
            Resource res = (Resource) obj;
            int i2 = TalveRioActivity.DEFAULT_INT;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (res.getStatus().ordinal() == 0) {
                activity.getTalveRioViewModel().release();
                activity.finish();
            }
        }
    }
