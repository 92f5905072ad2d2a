/*
 * Handles the result of the add-account submission: for a status with ordinal 0 it makes the
 * submit button clickable again and broadcasts an empty event on the "ConnectedAccountAdd" bus
 * channel. It then either shows a confirmation popup built from a stored image or closes the
 * screen. The value stored under "customer_associate_confirm_alert_image" in shared preferences
 * decides which path runs.
 */
package account.associate;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountAddActivity;
import com.garvefen.healthmgr.dialog.CommitAccountDialog;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.SpHelper;
import com.lxj.xpopup.core.PopupInfo;

public final class AddAccountConfirmObserver implements Observer {
    public final ConnectedAccountAddActivity activity;

    public AddAccountConfirmObserver(ConnectedAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountAddActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Other statuses do nothing here.
        if (resource.getStatus().ordinal() == 0) {
            ((TextView) activity.findViewById(R.id.tv_submit)).setClickable(true);
            LiveEventBus.get("ConnectedAccountAdd").broadcast("");
            SharedPreferences preferences = SpHelper.getSharedPreferences$default(activity, null, 1);
            String alertImage = preferences.getString("customer_associate_confirm_alert_image", "");
            boolean c = true;
            // c stays true only when the stored image is null or empty; e.g. "" keeps c true and
            // the activity finishes, while any non-empty value clears c and shows the popup.
            boolean c2 = alertImage == null || alertImage.length() == 0;
            if (!c2) {
                c = false;
            }
            if (!c) {
                BasePopupView popupView = new CommitAccountDialog(activity, alertImage);
                PopupInfo config = new PopupInfo(); // 弹出视图配置
                // The chained assignment sets both flags to false, so neither back nor an outside
                // touch closes the popup.
                config.isDismissOnTouchOutside = config.isDismissOnBackPressed = Boolean.valueOf(false);
                popupView.popupInfo = config;
                popupView.show();
            } else {
                activity.finish();
            }
        }
    }
}
