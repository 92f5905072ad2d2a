/*
 * Result handler for one permission key in a PermissionRequester sequence. A grant raises the
 * shared grantedCount, and either outcome advances the sequence through skipCurrent, using the
 * context, list and block it was built with. A denial also shows a centered toast with that key's
 * error message.
 */
package app.core;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantCallback implements PermissionUtils.FullCallback {
    public final Context context;
    public final List<String> permissions;
    public final Function1<Boolean, Unit> callback;
    public final String permission;

    public PermissionGrantCallback(Context context, List<String> permissions, Function1<? super Boolean, Unit> callback, String permission) {
        this.context = context;
        this.permissions = permissions;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.permission = permission;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        Intrinsics.checkNotNullParameter(permissionsGranted, "granted");

        PermissionRequester requester = PermissionRequester.INSTANCE;
        // Counted before skipCurrent, so the final comparison in requestNext already includes this
        // grant.
        PermissionRequester.grantedCount++;
        requester.skipCurrent(context, permissions, callback);
    }

    @Override
    public void onDenied(List<String> permissionsPersistentlyDenied, List<String> permissionsDenied) {
        Intrinsics.checkNotNullParameter(permissionsPersistentlyDenied, "deniedForever");
        Intrinsics.checkNotNullParameter(permissionsDenied, "denied");

        // The sequence advances before the toast is built, so on the last key the block runs
        // before the toast appears.
        PermissionRequester.INSTANCE.skipCurrent(context, permissions, callback);

        ToastUtils toast = new ToastUtils();
        // Gravity 17 is Gravity.CENTER, with no offset.
        toast.setGravity(17, 0, 0);
        toast.show(PermissionRequester.errorMessages.get(permission));
    }
}
