package com.garvefen.healthmgr;

import android.app.Activity;

import com.garvefen.common.App;

import n1.t.b.Intrinsics;
import n1.y.e;

import app.core.ImGroupService;
import app.vm.coroutine.AppSession;
import app.user.token.UserTokenStore;
import app.display.ActivityLifecycleCallback;

/**
 * Runs when any tracked activity starts and refreshes the IM engine once the session retry counter
 * reaches exactly 4.
 */
public final class LoginCheckCallback implements ActivityLifecycleCallback {
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.e(activity, "activity");
        // Only an exact count of 4 triggers; any other count, higher or lower, skips the refresh.
        if (AppSession.retryCount == 4) {
            String token = UserTokenStore.instance.getToken();
            boolean tokenMissing = true;
            // A null token, or one that e.m rejects, leaves tokenMissing true and so blocks the
            // refresh.
            if (token != null && !e.m(token)) {
                tokenMissing = false;
            }
            if (!tokenMissing) {
                ImGroupService imGroupService = App.engine;
                // App.engine can be null, for example before it is set, and then no refresh
                // happens.
                if (imGroupService != null) {
                    imGroupService.refresh();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.e(activity, "activity");
    }
}
