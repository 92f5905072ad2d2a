/*
 * Ignores the emitted value and calls loadAssociatePage on the activity's view model, so every
 * change fetches the connected-account page again, the same action as
 * ConnectedAccountRefreshObserver.
 */
package account.associate;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedAccountReloadObserver implements Observer {
    public final ConnectedAccountActivity activity;

    public ConnectedAccountReloadObserver(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAccountViewModel().loadAssociatePage();
    }
}
