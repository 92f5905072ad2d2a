/*
 * Reacts to incoming IM messages that carry a room reminder. With no foreground activity it posts
 * a system notification whose contents RoomRemindNotifier fills in. Otherwise only meeting-type
 * reminders are handled. Operate 5 shows a reminder dialog whose answer goes to
 * RemindDialogCallback. Operate 101 posts the room id on the HostUpdate channel when the top page
 * is RoomIntroduceActivity. Any other code does nothing.
 */
package app.talverio.notify;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.common.im.bean.RoomRemindContent;
import com.garvefen.talverio.call.dialog.RemindTalveRioDialog;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

import app.core.MessageReceiver;

public final class RoomRemindHandler implements MessageReceiver {
    @Override
    public void onReceive(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        final MessageContent content = message.getContent();
        if (content instanceof RoomRemindContent) {
            RoomRemindContent red = (RoomRemindContent) content;
            // 没有前台页面时改为通知栏提醒
            if (ActivityUtils.getTopActivity() == null) {
                // Each notification gets a random id, so a new reminder seldom replaces an earlier
                // one; the title depends on the operate code.
                NotificationUtils.notify(Random.Default.nextInt(), new RoomRemindNotifier(content));
            } else {
                boolean z = false;
                if (Intrinsics.areEqual(red.getMsgType(), "TYPE_MEETING:MEETING")) {
                    switch (red.getOperate()) {
                        // Codes 1 to 4 show nothing while the app has a foreground page; they are
                        // only seen as notifications when no activity is on top.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            break;
                        case 5:
                            // The top activity is held in a Ref so that the dialog callback can
                            // swap it after finishing meeting pages.
                            final Ref.ObjectRef<Activity> objectRef = new Ref.ObjectRef<>();
                            objectRef.element = ActivityUtils.getTopActivity();
                            PopupInfo popupConfig = new PopupInfo();
                            // Neither a touch outside nor the Back key dismisses this dialog.
                            popupConfig.isDismissOnTouchOutside = popupConfig.isDismissOnBackPressed = Boolean.FALSE;
                            long roomTime = red.getRoomTime();
                            String roomName = red.getRoomName();
                            Intrinsics.checkNotNullExpressionValue(roomName, "content.roomName");
                            RemindTalveRioDialog onDialogClick = new RemindTalveRioDialog((Context) objectRef.element, roomTime, roomName, new RemindDialogCallback(objectRef, content));
                            BasePopupView xPopup = (BasePopupView) onDialogClick;
                            xPopup.popupInfo = popupConfig;
                            onDialogClick.show();
                            break;
                        case 101:
                            // The top activity is fetched again here and matched by simple class
                            // name.
                            String simpleName = ActivityUtils.getTopActivity().getClass().getSimpleName();
                            if (Intrinsics.areEqual("RoomIntroduceActivity", simpleName)) {
                                z = true;
                            }
                            if (z) {
                                LiveEventBus.get("HostUpdate").post(red.getRoomId());
                                return;
                            }
                            return;
                    }
                }
            }
        }
    }
}
