/*
 * Click handler that sends a tap on to the buy screen's own onBackPressed, so the button acts like
 * the system back key for that activity.
 */
package app.login.buy;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.garvefen.healthmgr.login.act.LoginBuyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyBackClickListener implements View.OnClickListener {
    public final LoginBuyActivity activity;

    public BuyBackClickListener(LoginBuyActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int i = LoginBuyActivity.DEFAULT_FLAG;
        // Throws if the stored activity is null, before any back handling runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
