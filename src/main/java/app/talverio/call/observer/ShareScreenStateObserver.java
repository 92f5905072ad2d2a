/*
 * Resets the screen-share toolbar item whenever the observed sharing flag is false. It walks the
 * view model's bottomActions, and for the type 3 item it stops sharing, restores the title and
 * icon, redraws that position in the bottom adapter and shows the top view again. A true value
 * changes nothing here.
 */
package app.talverio.call.observer;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.BottomAction;

import app.ui.view.ViewExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//监听屏幕共享状态的变化
    public final class ShareScreenStateObserver implements Observer {
        public final TalveRioActivity activity;

        public ShareScreenStateObserver(TalveRioActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onChanged(Object obj) {
            TalveRioActivity activity = this.activity;
            // The check below unboxes isSharing, so a null emission throws.
            Boolean isSharing = (Boolean) obj;
            int i = TalveRioActivity.DEFAULT_INT;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            int index = 0;
            for (Object obj2 : activity.getTalveRioViewModel().bottomActions) {
                int i2 = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BottomAction action = (BottomAction) obj2;
                // The type 3 screen-share action is reset whenever sharing reports false, even if
                // it was already off. In that case stopScreenShare runs again.
                if (action.getType() == 3 && !isSharing) {
                    activity.getTalveRioViewModel().stopScreenShare();
                    action.setTitle("共享屏幕");
                    action.setResId(R.drawable.room_icon_open_capture);
                    // Redrawing by index relies on bottomActions and the adapter list sharing the
                    // same positions.
                    activity.getBottomAdapter().setData(index, action);
                    LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.room_top_view);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "room_top_view");
                    ViewExtKt.show(linearLayout);
                }
                index = i2;
            }
        }
    }
