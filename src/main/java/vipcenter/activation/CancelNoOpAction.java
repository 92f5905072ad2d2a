/*
 * Shared cancel listener with an empty body, used by the renewal dialog so that cancelling runs no
 * extra code.
 */
package vipcenter.activation;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class CancelNoOpAction implements OnCancelListener {
    public static final CancelNoOpAction INSTANCE = new CancelNoOpAction();

    @Override // s.t.c.g.OnCancelListener
    public final void onCancel() {
    }
}
