/*
 * Click callback that opens the contact-customer-service dialog from the web activity. On each run
 * it reads the activity's powerInterceptor and passes it into the dialog. If that field is still
 * null, it throws Kotlin's uninitialized-property error instead of opening anything.
 */
package app.activity.web;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.act.BarFloatWebActivity;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;

import com.lxj.xpopup.core.PopupInfo;
import vipcenter.activation.ActivationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactServiceClickHandler extends Lambda implements Function1 {
    public final  BarFloatWebActivity activity;
    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");

        activity.getContext();
        PopupInfo builder = new PopupInfo();
        Context context = activity.getContext();
        ActivationController powerInterceptor = activity.powerInterceptor;
        if (powerInterceptor != null) {
            BasePopupView contactDialog = new ContactCustomServiceDialog(context, null, false, powerInterceptor, 6);
            // Each click gives the dialog a fresh default PopupInfo before show().
            contactDialog.popupInfo = builder;
            contactDialog.show();
            // Function1 must return a value, so Unit is returned.
            return Unit.INSTANCE;
        }
        // Reached only when powerInterceptor is null; this call always throws, so the throw after
        // it never executes.
        Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
        throw null;

    }

    public ContactServiceClickHandler( BarFloatWebActivity barFloatWebActivity) {
        super(1);
        activity = barFloatWebActivity;
    }
}
