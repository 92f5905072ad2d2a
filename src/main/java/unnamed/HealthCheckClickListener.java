/*
 * Handles two clicks on the health check fragment, each first recording a buried-point event on
 * home_service_page through AppSession. Mode 0 logs user_message_click and starts MessageActivity
 * from the fragment's host context. Mode 1 logs call_phone_click and shows a
 * ContactCustomServiceDialog built with the fragment's required context and its powerInterceptor.
 * Other modes throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import app.vm.coroutine.AppSession;
import com.lxj.xpopup.core.PopupInfo;
import vipcenter.activation.ActivationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HealthCheckClickListener extends Lambda implements Function1 {
    public final Object host;
    public final int mode;

    public HealthCheckClickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // The event is tracked before any check below, so it is recorded even when building
            // the dialog later fails.
            AppSession.INSTANCE.trackBuriedPoint("call_phone_click", 2, "home_service_page", "");
            HealthCheckFragment healthCheckFragment = (HealthCheckFragment) host;
            // The result is discarded, but the call still throws IllegalStateException if the
            // fragment is detached.
            healthCheckFragment.requireContext();
            PopupInfo popupConfig = new PopupInfo();
            Context requireContext = healthCheckFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ActivationController activationController = healthCheckFragment.powerInterceptor;
            // powerInterceptor is late-initialized; a null value leads to
            // UninitializedPropertyAccessException naming the property, and no dialog is shown.
            if (activationController != null) {
                BasePopupView contactCustomServiceDialog = new ContactCustomServiceDialog(requireContext, null, false, activationController, 6);
                // The dialog is given a new default PopupInfo before show is called.
                contactCustomServiceDialog.popupInfo = popupConfig;
                contactCustomServiceDialog.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
                throw null;
            }
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AppSession.INSTANCE.trackBuriedPoint("user_message_click", 2, "home_service_page", "");
        // This path takes the context from getHostContext rather than from requireContext.
        Context hostContext = ((HealthCheckFragment) host).getHostContext();
        Intent intent = new Intent(hostContext, MessageActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        hostContext.startActivity(intent);
        return unit;
    }
}
