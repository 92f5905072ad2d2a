/*
 * Runnable singleton that closes every activity except PreLoginActivity; NavigationImpl.setUnread
 * posts it 500 ms after the logout notice for codes 98 and 99.
 */
package app.nav;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

public final class DelayedLoginRedirectTask implements Runnable {
    public static final DelayedLoginRedirectTask INSTANCE = new DelayedLoginRedirectTask();

    @Override
    public final void run() {
       ActivityUtils.finishOtherActivities(PreLoginActivity.class, true);
    }
}
