package app.nav;

import com.garvefen.healthmgr.login.act.PreLoginActivity;

/**
 * Same action as LoginRedirectTask, kept as a separate instance for the 500 ms delayed logout
 * path.
 */
public final class DelayedLoginRedirectTask implements Runnable {
    public static final DelayedLoginRedirectTask INSTANCE = new DelayedLoginRedirectTask();

    @Override
    public final void run() {
       l1.a.a.a.a.K(PreLoginActivity.class, true);
    }
}
