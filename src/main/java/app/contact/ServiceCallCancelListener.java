/*
 * Handles a dialog's cancel button; dismissing only reads the shared ServiceHolder reference and
 * starts no other action.
 */
package app.contact;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class ServiceCallCancelListener implements OnCancelListener {

    public static final ServiceCallCancelListener INSTANCE = new ServiceCallCancelListener();

    @Override
    public final void onCancel() {
        ServiceHolder serviceHolder = ServiceHolder.INSTANCE;
    }
}
