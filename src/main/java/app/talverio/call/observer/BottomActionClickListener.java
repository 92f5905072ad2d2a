/*
 * Handles taps on the bottom toolbar by reading the tapped BottomAction from the view model's
 * bottomActions at the same position and switching on its type. Types 0 and 1 request microphone
 * or camera permission. Types 2 and 7 open dialogs through the activity's dialog manager. Type 3
 * stops or starts screen sharing, type 4 expands or collapses the toolbar with the view model's
 * topActions, type 5 flips the camera and type 6 flips the screen orientation. The adapter list
 * and bottomActions must hold the same items in the same order, because the adapter position
 * indexes the view model list.
 */
package app.talverio.call.observer;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.BottomAction;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import app.core.PermissionRequester;
import app.ui.view.ViewExtKt;
import im.zego.zegoexpress.ZegoExpressEngine;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TalveRioPermissionCallback;

//底部工具栏点击监听
public final class BottomActionClickListener implements OnItemClickListener {
    public final TalveRioActivity activity;

    public BottomActionClickListener(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        TalveRioActivity activity = this.activity;
        int i2 = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // The position comes from the bottom adapter, so a position outside bottomActions throws
        // here.
        BottomAction action = activity.getTalveRioViewModel().bottomActions.get(i);
        switch (action.getType()) {
            case 0:
                PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"MICROPHONE"}), new TalveRioPermissionCallback(0, activity));
                return;
            case 1:
                PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"CAMERA"}), new TalveRioPermissionCallback(1, activity));
                return;
            case 2:
                // The file manager gets the room source stored by RoomSourceObserver and the
                // current display rotation.
                activity.getDialogManagerCenter().showFileManager(activity.roomSource, activity.getWindowManager().getDefaultDisplay().getRotation());
                return;
            case 3:
                // Stopping needs no permission, and only starting goes through the permission
                // request below. After stopping, the item is redrawn in place and the top view is
                // shown again.
                if (activity.getTalveRioViewModel().screenSharing) {
                    activity.getTalveRioViewModel().stopScreenShare();
                    action.setTitle("屏幕共享");
                    action.setResId(R.drawable.room_icon_open_capture);
                    activity.getBottomAdapter().setData(i, action);
                    LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.room_top_view);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "room_top_view");
                    ViewExtKt.show(linearLayout);
                    return;
                }
                // Starting asks for the microphone and foreground service permissions, then passes
                // the action and its position to ScreenShareHandler, which receives the result.
                PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"MICROPHONE", "android.permission.FOREGROUND_SERVICE"}), new ScreenShareHandler(activity, action, i));
                return;
            case 4:
                // The toggle state is read from the title text, so these strings must stay the
                // same as the title of the view model's moreAction.
                if (Intrinsics.areEqual(action.getTitle(), "更多")) {
                    action.setTitle("收起");
                    action.setResId(R.drawable.room_icon_close);
                    TalveRioViewModel talveRioViewModel = activity.getTalveRioViewModel();
                    Intrinsics.checkNotNullParameter(action, "<set-?>");
                    talveRioViewModel.moreAction = action;
                    // Expanding appends topActions after the existing items, and collapsing
                    // removes them again.
                    activity.getTalveRioViewModel().bottomActions.addAll(activity.getTalveRioViewModel().topActions);
                } else {
                    action.setTitle("更多");
                    action.setResId(R.drawable.room_icon_more);
                    TalveRioViewModel talveRioViewModel2 = activity.getTalveRioViewModel();
                    Intrinsics.checkNotNullParameter(action, "<set-?>");
                    talveRioViewModel2.moreAction = action;
                    activity.getTalveRioViewModel().bottomActions.removeAll(activity.getTalveRioViewModel().topActions);
                }
                // The updated action is written back at index 4, so the expand item is expected at
                // that position. The whole list is then pushed to the adapter because its size has
                // changed.
                activity.getTalveRioViewModel().bottomActions.set(4, action);
                activity.getBottomAdapter().setList(activity.getTalveRioViewModel().bottomActions);
                return;
            case 5:
                TalveRioViewModel model = activity.getTalveRioViewModel();
                // The flag flips before the null check, so it changes even when there is no engine
                // to apply it.
                model.isFrontCamera = !model.isFrontCamera;
                ZegoExpressEngine zegoExpressEngine = model.engine;
                if (zegoExpressEngine == null) {
                    return;
                }
                zegoExpressEngine.useFrontCamera(model.isFrontCamera);
                return;
            case 6:
                // Configuration orientation 1 is portrait. From any other orientation, portrait
                // (1) is requested, and from portrait, landscape (0) is requested.
                activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation != 1 ? 1 : 0);
                return;
            case 7:
                activity.getDialogManagerCenter().showMemberManager(activity.getWindowManager().getDefaultDisplay().getRotation());
                return;
            default:
                return;
        }
    }
}
