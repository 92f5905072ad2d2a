/*
 * Reloads the connected-account page by calling the view model's loadAssociatePage whenever the
 * observed value changes; the value is ignored, so every emission, repeated or not, triggers a
 * reload.
 */
package account.associate;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedAccountRefreshObserver implements Observer {
    public final ConnectedAccountActivity activity;

    public ConnectedAccountRefreshObserver(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 重载关联账户数据页面
        activity.getAccountViewModel().loadAssociatePage();
    }
}
