package app.homeservice.dialog;

import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;

/**
 * Cancel handler for the contact-service dialog; closing it needs no further action.
 */
public final class CallServiceCancelListener implements s.t.c.g.a {
    public static final CallServiceCancelListener instance = new CallServiceCancelListener();
    @Override
    public final void onCancel() {
        int defaultValue = ContactCustomServiceDialog.DEFAULT_VALUE;
    }
}
