/*
 * Runnable singleton that closes every activity except PreLoginActivity; NavigationImpl.setUnread
 * posts it 100 ms after starting the login screen for codes other than 98 and 99.
 */
package app.nav;

import com.blankj.utilcode.util.ActivityUtils;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

public final class LoginRedirectTask implements Runnable {
    public static final LoginRedirectTask INSTANCE = new LoginRedirectTask();

    @Override
    public final void run() {
       ActivityUtils.finishOtherActivities(PreLoginActivity.class, true);
    }
}
