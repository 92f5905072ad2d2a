package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.just.agentweb.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.App;
import com.garvefen.common.im.bean.ImMemberInfo;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.act.ToastBuyMemberShipActivity;
import com.garvefen.healthmgr.login.act.PreLoginActivity;

import java.util.ArrayList;

import n1.Pair;
import n1.t.b.Intrinsics;

import app.core.ImGroupService;
import app.audio.player.ActionListener;
import app.vm.coroutine.AppSession;
import app.display.z;
import s.t.c.d.g;

/**
 * 导航实现类
 */
public final class NavigationImpl implements ImGroupService {
    @Override
    public void refresh() {
        Activity activity = l1.a.a.a.a.h0();
        // Shows the buy-membership popup only once, on the fourth retry with a live activity;
        // setting isReady first blocks repeats.
        if (!z.a_4.h && AppSession.retryCount == 4 && activity != null && !AppSession.isReady) {
            AppSession.isReady = true;
            ActionListener listener = new BuyMembershipCallback(activity);
            BasePopupView view = new ToastBuyMemberShipActivity(activity, listener);
            // The popup is shown only when its state field equals 3; otherwise it is built and
            // dropped.
            if (view.c_3 == 3) {
                g config = new g();
                // Both popup flags are turned off before showing.
                config.a = config.b = false;
                view.b_3 = config;
                view.t();
            }

        }
    }

    @Override
    public void startChat(Context context, Pair<String, ? extends Object>[] gs) {
        Intrinsics.e(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is always added, so the caller's context need not be an Activity.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (gs != null) {
            Bundle bundle = LogUtils.l2(gs);
            Intrinsics.c(bundle);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
        // Runs after MainActivity is started, closing other screens.
        l1.a.a.a.a.K(MainActivity.class, true);
    }

    @Override
    public ArrayList<ImMemberInfo> getMembers(boolean receiverIsDoctor) {
        Intrinsics.e(this, "this");
        // Always returns null, so callers must handle a null member list.
        return null;
    }

    @Override
    public void setUnread(int unread) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Codes 98 and 99 post the notice at 400 ms and the login redirect at 500 ms; every other
        // code, including 0, opens login at once and redirects after 100 ms.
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
                Bundle bundle = LogUtils.l2(gs);
                Intrinsics.c(bundle);
                intent.putExtras(bundle);
                context.startActivity(intent);
                handler.postDelayed(LoginRedirectTask.INSTANCE, 100);
                break;
        }
    }
}
