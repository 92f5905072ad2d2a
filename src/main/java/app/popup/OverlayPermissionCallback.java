/*
 * Confirm callback for the overlay permission prompt. On a positive answer it asks FloatWindow to
 * request the overlay permission for the stored context; on a negative answer it only logs.
 */
package app.popup;

import android.content.Context;
import android.util.Log;

import com.garvefen.common.widget.FloatWindow;

public final class OverlayPermissionCallback implements FloatWindow.ConfirmCallback {
    public final Context context;

    public OverlayPermissionCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirmResult(boolean confirmed) {
        Context context = this.context;
        if (confirmed) {
            try {
                // Any exception from the request is caught and logged under the FloatWindow tag,
                // so a failed request never reaches the caller.
                FloatWindow.requestOverlayPermission(context);
            } catch (Exception e) {
                Log.e("FloatWindow", Log.getStackTraceString(e));
            }
        } else {
            // A refusal is logged at debug level and nothing else happens.
            Log.d("FloatWindow", "user manually refuse OVERLAY_PERMISSION");
        }
    }
}
