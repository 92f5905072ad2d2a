/*
 * Stores the room source from a Resource into the activity when its status is the enum's first
 * constant and its data is present. A null payload or any other status keeps the earlier
 * roomSource, which BottomActionClickListener later passes to the file manager dialog.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.TalveRioSource;

import kotlin.jvm.internal.Intrinsics;

//会议信息
    public final class RoomSourceObserver implements Observer {
        public final TalveRioActivity activity;

        public RoomSourceObserver(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            TalveRioActivity activity = this.activity;
            Resource resource = (Resource) obj;
            int i2 = TalveRioActivity.DEFAULT_INT;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (resource.getStatus().ordinal() == 0) {
                TalveRioSource data = (TalveRioSource) resource.getData();
                if (data == null) {
                    return;
                }
                activity.roomSource = data;
            }
        }
    }
