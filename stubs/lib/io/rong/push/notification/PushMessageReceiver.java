// Stand-in for RongCloud's RongPush: receives push broadcasts (extras "message": PushNotificationMessage, "pushType": PushType name) and dispatches them.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    /** The app-wide PushEventListener sees each event first and may take it over. */
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra("message");
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            if (listener == null || !listener.preNotificationMessageArrived(context, pushType, message)) {
                onNotificationMessageArrived(context, pushType, message);
                if (listener != null) {
                    listener.afterNotificationMessageArrived(context, pushType, message);
                }
            }
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            if (listener == null || !listener.onNotificationMessageClicked(context, pushType, message)) {
                onNotificationMessageClicked(context, pushType, message);
            }
        }
    }
}
