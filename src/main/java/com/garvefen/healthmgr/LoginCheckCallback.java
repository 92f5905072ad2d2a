/*
 * Activity lifecycle listener that, on each activity start, refreshes the shared IM group service
 * when AppSession.getUserT is 4 and a non-blank token is stored.
 */
package com.garvefen.healthmgr;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.garvefen.common.App;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.ImGroupService;
import app.vm.coroutine.AppSession;
import app.user.token.UserTokenStore;

public final class LoginCheckCallback extends Utils.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any other value skips the token read and the refresh entirely.
        if (AppSession.getUserT == 4) {
            String token = UserTokenStore.instance.getToken();
            boolean tokenMissing = true;
            // A null or blank token leaves tokenMissing true and so blocks the
            // refresh.
            if (token != null && !StringsKt.isBlank(token)) {
                tokenMissing = false;
            }
            if (!tokenMissing) {
                ImGroupService imGroupService = App.engine;
                // If App.engine has not been set, the start passes without a refresh.
                if (imGroupService != null) {
                    imGroupService.refresh();
                }
            }
        }
    }

    /**
     * Stopping an activity does no work past the null check.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
