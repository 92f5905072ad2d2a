/*
 * Implements ImGroupService as app-level navigation. refresh shows the buy-membership popup once,
 * and startChat opens MainActivity with optional extras and closes the other activities.
 * getMembers returns null, and setUnread treats its argument as a logout code: it opens the login
 * entry screen, then closes the rest. The shared state is in AppSession (getUserT, isReady). When
 * App.engine is this object, the popup's BuyMembershipCallback re-enters setUnread with 0.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.im.bean.ImMemberInfo;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.ToastBuyMemberShipActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.core.ImGroupService;
import app.audio.player.ActionListener;
import app.vm.coroutine.AppSession;

/**
 * 导航实现类
 */
public final class NavigationImpl implements ImGroupService {
    @Override
    public void refresh() {
        // Null when no activity is alive, a case the guard below covers.
        Activity activity = ActivityUtils.getTopActivity();
        // Shows the buy-membership popup only once, while the app is in the foreground, when the
        // session flag is 4 and there is a live activity;
        // setting isReady first blocks repeats.
        if (AppUtils.isAppForeground() && AppSession.getUserT == 4 && activity != null && !AppSession.isReady) {
            AppSession.isReady = true;
            ActionListener listener = new BuyMembershipCallback(activity);
            BasePopupView view = new ToastBuyMemberShipActivity(activity, listener);
            // A new popup is in the dismissed state, so it is shown at once.
            if (view.isDismiss()) {
                PopupInfo config = new PopupInfo();
                // Neither back nor a touch outside dismisses it.
                config.isDismissOnBackPressed = config.isDismissOnTouchOutside = false;
                view.popupInfo = config;
                view.show();
            }

        }
    }

    @Override
    public void startChat(Context context, Pair<String, ? extends Object>[] gs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (gs != null) {
            Bundle bundle = CommonExtKt.toBundle(gs);
            Intrinsics.checkNotNull(bundle);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Runs after startActivity so that MainActivity is the activity kept; when gs is null the
        // intent carries no extras.
        ActivityUtils.finishOtherActivities(MainActivity.class, true);
    }

    @Override
    public ArrayList<ImMemberInfo> getMembers(boolean receiverIsDoctor) {
        Intrinsics.checkNotNullParameter(this, "this");
        // Returns null for either argument value, so callers receive no list.
        return null;
    }

    @Override
    public void setUnread(int unread) {
        // Posting to the main looper lets the delayed UI work run on the main thread whatever
        // thread calls setUnread.
        Handler handler = new Handler(Looper.getMainLooper());
        // Codes 98 and 99 are delayed: setUnread(99) starts the login screen with is_show_logout
        // 99 after 400 ms and closes the rest after 500 ms. Any other code, such as 0, starts the
        // screen at once and closes the rest after 100 ms.
        switch (unread) {
            case 98:
            case 99:
                handler.postDelayed(new LogoutNoticeTask(unread), 400);
                handler.postDelayed(DelayedLoginRedirectTask.INSTANCE, 500);
                break;
            default:
                Context context = App.getAppContext();
                Pair[] gs = {new Pair("is_show_logout", unread)};
                Intent intent = new Intent(context, PreLoginActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                Bundle bundle = CommonExtKt.toBundle(gs);
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                handler.postDelayed(LoginRedirectTask.INSTANCE, 100);
                break;
        }
    }
}
