package app.core;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;

/**
 * Result of one step in PermissionRequester's sequence; both outcomes advance the sequence, so a
 * denial never stops the remaining requests.
 */
public final class PermissionGrantCallback implements s.e.a.b.j.a {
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
    public void a(List<String> permissionsGranted) {
        Intrinsics.e(permissionsGranted, "granted");

        PermissionRequester requester = PermissionRequester.INSTANCE;
        // Only grants are counted; requestNext reports success only when this count equals the
        // list size.
        PermissionRequester.grantedCount++;
        requester.skipCurrent(context, permissions, callback);
    }

    @Override
    public void b(List<String> permissionsPersistentlyDenied, List<String> permissionsDenied) {
        Intrinsics.e(permissionsPersistentlyDenied, "deniedForever");
        Intrinsics.e(permissionsDenied, "denied");

        // Advances before showing the toast, so the next request may appear while the toast is
        // still visible.
        PermissionRequester.INSTANCE.skipCurrent(context, permissions, callback);

        ToastUtils toast = new ToastUtils();
        toast.a(17, 0, 0);
        // Looks the text up by key; a permission not present in errorMessages yields null.
        toast.c(PermissionRequester.errorMessages.get(permission));
    }
}
