// Stand-in for RongPush's permission helper library: checks that notifications are allowed and offers the settings page if not.
package io.rong.pushperm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class RongPushPremissionsCheckHelper {
    public static void checkPermissionsAndShowDialog(Activity activity, ResultCallback callback) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String status = "notification";
        if (manager == null || manager.areNotificationsEnabled()) {
            callback.onAreadlyOpened(status);
            return;
        }
        if (callback.onBeforeShowDialog(status)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Allow notifications so that new messages are shown.")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
                        callback.onGoToSetting(status);
                    } catch (RuntimeException e) {
                        callback.onFailed(status, ResultCallback.FailedType.OPEN_SETTING_FAILED);
                    }
                })
                .show();
    }
}
