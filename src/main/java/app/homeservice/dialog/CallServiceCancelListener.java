/*
 * Shared cancel handler for an XPopup dialog: onCancel reads one static value of
 * ContactCustomServiceDialog and takes no other action.
 */
package app.homeservice.dialog;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;

public final class CallServiceCancelListener implements OnCancelListener {
    public static final CallServiceCancelListener instance = new CallServiceCancelListener();
    @Override
    public final void onCancel() {
        int defaultValue = ContactCustomServiceDialog.DEFAULT_VALUE;
    }
}
