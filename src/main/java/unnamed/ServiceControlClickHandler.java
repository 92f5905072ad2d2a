/*
 * Click callback for the service control center page, with four action values folded into two
 * behaviours. Actions 0 and 2 log an upload click and open the information upload screen. Actions
 * 1 and 3 log a contact click and show the customer service contact dialog. Each path records its
 * tracking event before doing anything else.
 */
package unnamed;

import com.lxj.xpopup.core.PopupInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.vm.coroutine.AppSession;

public final class ServiceControlClickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object fragment;

    public ServiceControlClickHandler(int action, Object fragment) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
            case 2: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession.INSTANCE.trackBuriedPoint("upload_resource_click", 2, "reception_first_page", "");
                // The shared static pendingNavigation is reset to 0 before navigating, even when
                // the fragment has no activity and nothing is started.
                UploadInfoStateActivity.pendingNavigation = 0;
                Context activity = ((ServiceControlCenterFragment) fragment).getActivity();
                // getActivity() is null when the fragment is not attached. The click is then
                // logged, but nothing opens.
                if (activity != null) {
                    Intent intent = new Intent(activity, UploadInformationActivity.class);
                    if (!(activity instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 1:
            case 3: {
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppSession.INSTANCE.trackBuriedPoint("contact_service_click", 2, "reception_first_page", "");
                ((ServiceControlCenterFragment) fragment).getAppContext();
                PopupInfo popupInfo = new PopupInfo();
                // The dialog uses the fragment's app context and its power interceptor. The
                // remaining constructor arguments match those used on the evaluation screen.
                BasePopupView popupView = new ContactCustomServiceDialog(
                        ((ServiceControlCenterFragment) fragment).getAppContext(), null, false,
                        ((ServiceControlCenterFragment) fragment).getPowerInterceptor(), 6);
                popupView.popupInfo = popupInfo;
                popupView.show();
                return Unit.INSTANCE;
            }
            default: {
                // Other action values throw a NullPointerException.
                throw null;
            }
        }
    }
}
