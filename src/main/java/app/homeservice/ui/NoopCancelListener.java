/*
 * Do-nothing cancel callback for XPopup dialogs, shared through a single stateless INSTANCE.
 */
package app.homeservice.ui;

import com.lxj.xpopup.interfaces.OnCancelListener;

/** Cancel callback that does nothing. */
public final class NoopCancelListener implements OnCancelListener {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel() {
    }
}
