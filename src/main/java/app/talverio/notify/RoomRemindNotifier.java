/*
 * Fills in the notification builder that NotificationUtils passes in for a room reminder. The
 * title is a fixed Chinese message chosen by the operate code of a meeting-type reminder, the body
 * text is empty, and tapping the notification opens the app's launch intent.
 */
package app.talverio.notify;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.garvefen.common.App;
import com.garvefen.common.im.bean.RoomRemindContent;
import com.garvefen.talverio.R;

import io.rong.imlib.model.MessageContent;

import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;

import app.vm.coroutine.AppSession;

/**
 * 在后台显示本地通知栏
 */
public final class RoomRemindNotifier implements Utils.Consumer {

    public final MessageContent content;

    public RoomRemindNotifier(MessageContent messageContent) {
        this.content = messageContent;
    }

    @Override
    public final void accept(Object t) {
        // The title stays empty for any other message type or for an operate code outside 1 to 5.
        String str = "";
        MessageContent messageContent = this.content;
        NotificationCompat.Builder builder = (NotificationCompat.Builder) t;
        // The cast throws for other content; RoomRemindHandler creates this notifier only after
        // its instanceof check.
        RoomRemindContent red = (RoomRemindContent) messageContent;
        if (Intrinsics.areEqual(red.getMsgType(), "TYPE_MEETING:MEETING")) {
            switch (red.getOperate()) {
                case 1:
                    str = "您有一个新建会议";
                    break;
                case 2:
                    str = "您有一个会议被更改";
                    break;
                case 3:
                    str = "您有一个会议被取消";
                    break;
                case 4:
                    str = "您有一个会议10分钟之后开始";
                    break;
                case 5:
                    str = "您有一个会议已到点开始";
                    break;
            }
        }
        AppSession appSession = AppSession.INSTANCE;
        // getLaunchIntentForPackage returns null when the package has no launcher activity.
        Intent launchIntentForPackage = App.getAppContext().getPackageManager().getLaunchIntentForPackage(App.getAppContext().getPackageName());

        UiHelper.setNotificationIntent(0, launchIntentForPackage, 134217728, builder.setSmallIcon(R.mipmap.ic_app_logo).setContentTitle(str).setContentText(""), true);
    }
}
