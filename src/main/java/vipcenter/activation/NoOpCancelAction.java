/*
 * Shared cancel listener with an empty body, used by the service hint dialog so that cancelling
 * runs no extra code.
 */
package vipcenter.activation;

import com.lxj.xpopup.interfaces.OnCancelListener;

public final class NoOpCancelAction implements OnCancelListener {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    @Override // s.t.c.g.OnCancelListener
    public final void onCancel() {
    }
}
