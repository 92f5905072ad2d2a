/*
 * Stateless click action, shared through INSTANCE, that sends the user to LoginActivity and then
 * finishes activities from the activity list. It starts the login screen from the application
 * context with an is_login extra that is true when AppSession holds a user, then walks
 * ActivityUtils.getActivityList, finishing each activity until it meets a LoginActivity.
 */
package app.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.App;
import com.garvefen.healthmgr.login.act.LoginActivity;

import java.util.Iterator;

import app.vm.coroutine.AppSession;
import com.blankj.utilcode.util.ActivityUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLoginAction extends Lambda implements Function1 {
    public static final OpenLoginAction INSTANCE = new OpenLoginAction();

    public OpenLoginAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Using the application context lets the action run from any view without holding an
        // activity.
        Context p = App.getAppContext();
        Pair[] pairArr = {new Pair("is_login", Boolean.valueOf(AppSession.userData.getValue() != null))};
        Intent intent = new Intent(p, LoginActivity.class);
        // an Intent is never an Activity, so the flag is always added
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairArr);
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        p.startActivity(intent);
        Iterator<Activity> it = ActivityUtils.getActivityList().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Activity activity = it.next();
            // The double negation means: stop at the first LoginActivity found; every activity
            // listed before it is finished, while it and any after it are kept.
            if (!(!activity.getClass().equals(LoginActivity.class))) {
                break;
            }
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
