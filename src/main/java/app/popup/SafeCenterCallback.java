/*
 * Confirm callback that, on a positive answer, opens a system floating-window settings screen
 * through a fixed component name, using the stored context. On a negative answer it only logs an
 * error.
 */
package app.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garvefen.common.widget.FloatWindow;

public final class SafeCenterCallback implements FloatWindow.ConfirmCallback {
    public final Context context;

    public SafeCenterCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirmResult(boolean confirmed) {
        Context context = this.context;
        if (confirmed) {
            try {
                Intent intent = new Intent();
                // The flag is set as a raw integer on the intent before it is started.
                intent.setFlags(268435456);
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
                // On devices without the named component, startActivity throws, and the exception
                // is caught and its stack trace printed.
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A refusal is logged at error level and nothing else happens.
            Log.e("FloatWindow", "ROM:miui, user manually refuse OVERLAY_PERMISSION");
        }
    }
}
