/*
 * Fills a NotificationCompat.Builder for a HealthCustomerMessage. The title is the message's
 * value, or a fixed default when the value is null. The body is empty. The Intent supplied by the
 * caller is attached through UiHelper.
 */
package app.im.notification;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils.Consumer;
import com.garvefen.common.R;
import com.garvefen.common.im.bean.HealthCustomerMessage;

import app.support.UiHelper;

public final class HealthMessageNotifier implements Consumer<NotificationCompat.Builder> {

    public final HealthCustomerMessage healthMessage;

    public final Intent intent;

    public HealthMessageNotifier(HealthCustomerMessage healthCustomerMessage, Intent intent) {
        this.healthMessage = healthCustomerMessage;
        this.intent = intent;
    }

    @Override
    public final void accept(NotificationCompat.Builder notification) {
        HealthCustomerMessage healthCustomerMsg = this.healthMessage;
        Intent intent = this.intent;

        NotificationCompat.Builder builder2 = notification.setSmallIcon(R.mipmap.ic_app_logo);
        String value = healthCustomerMsg.getValue();
        // A null value falls back to the fixed default title, so the title is never null.
        if (value == null) {
            value = "您有一条新消息";
        }

        // The content text is left empty, so the whole message shows in the title.
        NotificationCompat.Builder builder = builder2.setContentTitle(value)
                .setContentText("");

        // The intent comes unchanged from the constructor, with a fixed request code of 0.
        UiHelper.setNotificationIntent(0, intent, 134217728, builder, true);
    }
}
