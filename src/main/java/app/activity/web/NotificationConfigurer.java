/*
 * Configures a notification builder passed in by the blankj Utils notification helper. It sets the
 * launcher icon, uses the stored content as the title with empty body text, and hands the builder
 * and the stored intent to UiHelper.setNotificationIntent.
 */
package app.activity.web;

import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;

import com.garvefen.healthmgr.R;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationConfigurer implements Utils.Consumer<NotificationCompat.Builder> {
    public final String content;
    public final Intent intent;

    public NotificationConfigurer(String str, Intent intent2) {
        this.content = str;
        this.intent = intent2;
    }

    @Override
    public final void accept(NotificationCompat.Builder obj) {
        String str = this.content;
        Intent intent = this.intent;
        // Both captured values must be non-null, or accept throws before it touches the builder.
        Intrinsics.checkNotNullParameter(str, "$content");
        Intrinsics.checkNotNullParameter(intent, "$intent");
        // The chained setters return the builder, so the configured builder is what UiHelper
        // receives, together with the stored intent, 0, the flag value and true.
        UiHelper.setNotificationIntent(0, intent, 134217728, obj.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(str).setContentText(""), true);
    }
}
