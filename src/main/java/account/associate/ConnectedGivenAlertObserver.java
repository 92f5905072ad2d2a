/*
 * Handles a result on the give-service screen. When the status ordinal is 0, it reads an alert
 * image value from shared preferences under transfer_service_confirm_alert_image. If a value is
 * stored, a popup shows it through UiHelper.loadImageInto, and the user cannot dismiss that popup
 * with back press or an outside touch. If the value is missing or empty, the activity finishes at
 * once.
 */
package account.associate;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.account.act.ConnectedAccountGivenActivity;

import app.ui.view.SpHelper;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedGivenAlertObserver implements Observer {
    public final ConnectedAccountGivenActivity activity;

    public ConnectedGivenAlertObserver(ConnectedAccountGivenActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ConnectedAccountGivenActivity activity2 = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            // Because the default is an empty string, a missing key behaves like an empty one, and
            // both finish the activity.
            String string = SpHelper.getSharedPreferences$default(activity2, null, 1).getString("transfer_service_confirm_alert_image", "");
            if (!(string == null || string.length() == 0)) {
                // popup that can be closed neither by back press nor by touching outside
                XPopup.Builder builder = new XPopup.Builder(activity2);
                Boolean bool = Boolean.FALSE;
                PopupInfo popupConfig = builder.popupInfo;
                popupConfig.isDismissOnBackPressed = bool;
                popupConfig.isDismissOnTouchOutside = bool;
                UiHelper.loadImageInto(builder, null, string, false);
            } else {
                activity2.finish();
            }
        }
    }
}
