/*
 * Reacts to the status of a request made from the added-need fragment. Loading shows the
 * fragment's loading popup. Success dismisses it, notifies two event-bus channels and pops the
 * screen. Error dismisses it and, for four specific error codes only, shows an AppointFailDialog
 * with the server message.
 */
package app.homeservice.ui;

import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.dialog.AppointFailDialog;
import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;

public final class AddedNeedObserver implements Observer {
    public final AddedNeedFragment fragment;

    public AddedNeedObserver(AddedNeedFragment addedNeedFragment) {
        this.fragment = addedNeedFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddedNeedFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        // status ordinal: 0 success, 1 error, 2 loading
        int ordinal = resource.getStatus().ordinal();
        String empty = "";
        // Ordinals other than 0, 1 and 2 are ignored.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    fragment.getLoadingPopupView().show();
                }
            } else {
                fragment.getLoadingPopupView().dismiss();
                // Any other error code only dismisses the loading popup, so no message reaches the
                // user.
                if (resource.getErrorCode() == 200001 || resource.getErrorCode() == 200002
                        || resource.getErrorCode() == 200003 || resource.getErrorCode() == 200004) {
                    fragment.requireActivity();
                    PopupInfo popupInfo = new PopupInfo();
                    Context context = fragment.requireContext();
                    String message = resource.getMessage();
                    // A null message is replaced by the empty string, so the dialog always gets
                    // text.
                    String text = message != null ? message : empty;
                    BasePopupView dialog = new AppointFailDialog(context, text);
                    dialog.popupInfo = popupInfo;
                    dialog.show();
                }
            }
        } else {
            fragment.getLoadingPopupView().dismiss();
            // Both channels get an empty-string payload, and both are posted before the fragment
            // pops its back stack.
            LiveEventBus.get("AppointDetailFragment").post("");
            LiveEventBus.get("AppointDetailTwoFragment").post("");
            fragment.popBackStack();
        }
    }
}
