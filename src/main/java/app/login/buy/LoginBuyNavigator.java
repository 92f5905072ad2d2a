/*
 * An ActionListener bound to a LoginBuyActivity that turns two of its callbacks into navigation:
 * onStart opens LoginActivity and onFinish opens KnowUsActivity. Each builds an explicit Intent
 * and starts it with the held activity as the Context, while onCancel does nothing.
 */
package app.login.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvefen.healthmgr.login.act.KnowUsActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;

import app.audio.player.ActionListener;

public final class LoginBuyNavigator implements ActionListener {
    public final LoginBuyActivity activity;

    @Override
    public void onCancel() {
    }

    public LoginBuyNavigator(LoginBuyActivity loginBuyActivity) {
        this.activity = loginBuyActivity;
    }

    @Override
    public void onStart() {
        Activity activity = this.activity;
        Context context = (Context) activity;
        Intent intent = new Intent(context, LoginActivity.class);
        if (!((Object) intent instanceof Activity)) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK; an Intent is never an Activity, so this
            // check always passes and the flag is always set.
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    @Override
    public void onFinish() {
        Activity activity = this.activity;
        Context context = (Context) activity;
        Intent intent = new Intent(context, KnowUsActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }
}
