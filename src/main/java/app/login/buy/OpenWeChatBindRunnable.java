/*
 * A Runnable that runs when the progress dialog closes after a token result that carries an open
 * id. It opens WeChatLoginBindPhoneActivity from the LoginActivity and passes the open id as the
 * "openId" extra.
 */
package app.login.buy;

import android.content.Context;
import android.content.Intent;

import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWeChatBindRunnable implements Runnable {
    public final LoginActivity activity;
    public final Resource resource;

    public OpenWeChatBindRunnable(LoginActivity loginActivity, Resource resource) {
        this.activity = loginActivity;
        this.resource = resource;
    }

    @Override
    public final void run() {
        Context context = this.activity;
        Object data = this.resource.getData();
        // checkNotNull throws if the data is missing; LoginTokenObserver schedules this runnable
        // only after reading a non-empty open id from that data.
        Intrinsics.checkNotNull(data);
        String openId = ((TokenResult) data).getOpenId();
        Intent intent = new Intent(context, WeChatLoginBindPhoneActivity.class);
        intent.putExtra("openId", openId);
        context.startActivity(intent);
    }
}
