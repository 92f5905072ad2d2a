/*
 * Listens to the buy-membership popup. onStart opens the buy-service screen from the given
 * activity, onFinish logs the session out and passes unread code 0 to the app's ImGroupService,
 * and onCancel does nothing.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvefen.common.App;
import com.garvefen.healthmgr.act.BuyServiceActivity;

import kotlin.jvm.internal.Intrinsics;

import app.core.ImGroupService;
import app.audio.player.ActionListener;
import app.vm.coroutine.AppSession;

/**
 * 购买会员回调
 */
public final class BuyMembershipCallback implements ActionListener {
    public final Activity activity;

    public BuyMembershipCallback(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跳转到购买服务界面
     */
    @Override
    public void onStart() {
        Context mContent = activity;
        Intrinsics.checkNotNullExpressionValue(mContent, "mContent");
        Intent intentToBuy = new Intent(mContent, BuyServiceActivity.class);
        // This test always passes because an Intent is never an Activity, so the new-task flag is
        // always added.
        if (!((Object) intentToBuy instanceof Activity)) {
            intentToBuy.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContent.startActivity(intentToBuy);
    }

    @Override
    public void onFinish() {
        AppSession.INSTANCE.logout2();
        ImGroupService engine = App.engine;
        // When App.engine is null the logout still happens but no code is sent; when the engine is
        // a NavigationImpl, 0 takes setUnread's default branch and opens the login entry screen.
        if (engine != null) {
            engine.setUnread(0);
        }
    }

    @Override
    public void onCancel() {

    }
}
