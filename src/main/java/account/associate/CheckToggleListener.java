/*
 * Switches service transfer on or off when the check view is clicked. It flips the activity's
 * transferAllowed flag and swaps the check image. Turning transfer off empties serviceList.
 * Turning it on refills serviceList from selectedServices, the full copy that
 * ConnectedAddDataObserver keeps. Either way the adapter is then given the updated list.
 */
package account.associate;

import android.view.View;
import android.widget.ImageView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountAddActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckToggleListener extends Lambda implements Function1 {
    public final ConnectedAccountAddActivity activity;
    public final View view;

    public CheckToggleListener(ConnectedAccountAddActivity activity, View view) {
        super(1);
        this.activity = activity;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (this.activity.transferAllowed) {
            this.activity.transferAllowed = false;
            ((ImageView) this.view.findViewById(R.id.iv_checked)).setImageResource(2131231116);
            this.activity.serviceList.clear();
            this.activity.getAdapter().setList(this.activity.serviceList);
        } else {
            this.activity.transferAllowed = true;
            ((ImageView) this.view.findViewById(R.id.iv_checked)).setImageResource(2131231115);
            // The off branch and ConnectedAddDataObserver both leave serviceList empty whenever
            // transferAllowed is false. So addAll brings back the saved copy without duplicating
            // rows.
            this.activity.serviceList.addAll(this.activity.selectedServices);
            this.activity.getAdapter().setList(this.activity.serviceList);
        }
        return Unit.INSTANCE;
    }
}
