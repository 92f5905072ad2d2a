/*
 * A Runnable that handles a failed result held in a Resource for a LoginActivity and chooses its
 * action by error code. Code 100000 opens the activity's VIP dialog. Code 100005 logs the user out
 * locally and sends them to BuyServiceSelectActivity with their phone. Any other code shows the
 * server message as a toast when one is present.
 */
package app.login.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.BuyServiceSelectActivity;
import com.garvefen.healthmgr.login.act.LoginActivity;

import app.user.token.UserTokenStore;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.garvefen.common.androidktx.core.CommonExtKt;

public final class LoginBuyRedirectRunnable implements Runnable {
    public final Resource resource;
    public final LoginActivity activity;

    public LoginBuyRedirectRunnable(Resource resource, LoginActivity loginActivity) {
        this.resource = resource;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        Resource resource = this.resource;
        LoginActivity activity = this.activity;
        int errorCode = resource.getErrorCode();
        if (errorCode != 100000) {
            if (errorCode != 100005) {
                String message = resource.getMessage();
                if (message != null) {
                    activity.showToast(message);
                }
            } else {
                // Clear the stored tokens and open the service purchase page for this phone
                UserTokenStore store = UserTokenStore.instance;
                store.setToken("");
                store.setImToken("");
                Pair[] pairs = new Pair[1];
                String phone = activity.phone;
                // The phone comes from the activity's phone field and travels as the single extra
                // "phone", turned into a Bundle by CommonExtKt.toBundle from this one-element Pair
                // array.
                pairs[0] = new Pair<>("phone", phone);
                Intent intent = new Intent(activity, BuyServiceSelectActivity.class);
                if (!((Object) intent instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                Bundle bundle = CommonExtKt.toBundle(pairs);
                // checkNotNull throws if toBundle returns null, so putExtras never receives a null
                // bundle.
                Intrinsics.checkNotNull(bundle);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        } else {
            activity.showVipDialog();
        }
    }
}
