package app.talverio.notify;

import android.app.Activity;
import android.content.Context;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.im.bean.RoomRemindContent;
import com.garvefen.talverio.call.dialog.RemindTalveRioDialog;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import n1.t.b.j;
import n1.t.b.q;

import l1.a.a.a.a;
import n1.u.c;

import app.core.MessageReceiver;
import s.t.c.d.g;

/**
 * Routes incoming room reminder messages either to a popup on the current activity or to a
 * notification.
 */
public final class RoomRemindHandler implements MessageReceiver {
    @Override
    public void onReceive(Message message) {
        j.e(message, "message");
        final MessageContent content = message.getContent();
        if (content instanceof RoomRemindContent) {
            RoomRemindContent red = (RoomRemindContent) content;
            // 没有前台页面时改为通知栏提醒
            if (a.h0() == null) {
                // With no foreground activity, a notification is used for every operate code.
                a.y0(c.a_4.a(), new RoomRemindNotifier(content));
            } else {
                boolean z = false;
                if (j.a(red.getMsgType(), "TYPE_MEETING:MEETING")) {
                    switch (red.getOperate()) {
                        // Codes 1 to 4 show nothing while in the foreground; only the notification
                        // path gives them text.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            break;
                        case 5:
                            // Stores the activity in a mutable holder so the dialog callback can
                            // swap in a new top activity after closing meeting pages.
                            final q<Activity> objectRef = new q<>();
                            objectRef.a = a.h0();
                            g popupConfig = new g();
                            // Sets both popup flags to false for this dialog.
                            popupConfig.b = popupConfig.a = Boolean.FALSE;
                            long roomTime = red.getRoomTime();
                            String roomName = red.getRoomName();
                            j.d(roomName, "content.roomName");
                            RemindTalveRioDialog onDialogClick = new RemindTalveRioDialog((Context) objectRef.a, roomTime, roomName, new RemindDialogCallback(objectRef, content));
                            BasePopupView xPopup = (BasePopupView) onDialogClick;
                            xPopup.b_3 = popupConfig;
                            onDialogClick.t();
                            break;
                        case 101:
                            // Code 101 only posts "HostUpdate" when the room introduction page is
                            // on top; otherwise it is dropped.
                            String simpleName = a.h0().getClass().getSimpleName();
                            if (j.a("RoomIntroduceActivity", simpleName)) {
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
