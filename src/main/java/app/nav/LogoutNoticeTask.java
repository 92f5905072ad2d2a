/*
 * Opens PreLoginActivity from the application context with the stored code under "is_show_logout".
 * NavigationImpl.setUnread posts it 400 ms ahead of the redirect task for codes 98 and 99, so the
 * login screen starts before the other activities are closed.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.App;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutNoticeTask implements Runnable {
    public final int logoutCode;

    public LogoutNoticeTask(int logoutCode) {
        this.logoutCode = logoutCode;
    }

    @Override
    public final void run() {
        int code = logoutCode;
        Context context = App.getAppContext();
        Pair[] gs = {new Pair("is_show_logout", code)};
        Intent intent = new Intent(context, PreLoginActivity.class);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; an
        // Intent is never an Activity, so it is always added.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = CommonExtKt.toBundle(gs);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
