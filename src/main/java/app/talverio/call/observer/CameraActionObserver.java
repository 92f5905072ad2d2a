/*
 * Keeps the camera toolbar item in step with the view model whenever the observed camera state
 * changes. It walks the bottom adapter's data. For each item of type 1, it sets the open or closed
 * label and icon from cameraOn and redraws that item at its position.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.BottomAction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//摄像头
public final class CameraActionObserver implements Observer {
    public final TalveRioActivity activity;

    public CameraActionObserver(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TalveRioActivity activity = this.activity;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean cameraState = (Boolean) obj;
        int index = 0;
        for (Object obj2 : activity.getBottomAdapter().getData()) {
            int i2 = index + 1;
            // The index can only turn negative after int overflow, and this guard throws in that
            // case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BottomAction action = (BottomAction) obj2;
            if (action.getType() == 1) {
                // Labels come from cameraOn in the view model. The emitted cameraState value is
                // ignored.
                action.setTitle(activity.getTalveRioViewModel().cameraOn ? "关闭视频" : "打开视频");
                action.setResId(activity.getTalveRioViewModel().cameraOn ? R.drawable.room_icon_camera_open : R.drawable.room_icon_camera_close);
                // Redrawing by index updates only that item and leaves the rest of the toolbar
                // alone.
                activity.getBottomAdapter().setData(index, action);
            }
            index = i2;
        }
    }
}
