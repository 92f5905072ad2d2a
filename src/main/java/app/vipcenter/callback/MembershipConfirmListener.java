/*
 * Confirm handler for the activation popup. When the user confirms, it asks the membership
 * screen's view model to run loadFlag for the current membership's customer membership id.
 */
package app.vipcenter.callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipConfirmListener implements OnConfirmListener {
    public final MembershipActivity activity;

    public MembershipConfirmListener(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    @Override
    public final void onConfirm() {
        MembershipActivity membershipActivity = this.activity;
        Intrinsics.checkNotNullParameter(membershipActivity, "this$0");
        CenterViewModel viewModel = membershipActivity.getMViewModel();
        MemberShipBean memberShipBean = membershipActivity.currentMemberShip;
        // currentMemberShip is set only when the loaded list contains the activity's
        // customerMembershipId. Without that match this check throws instead of sending the
        // request.
        Intrinsics.checkNotNull(memberShipBean);
        viewModel.loadFlag(memberShipBean.getCustomerMembershipId());
    }
}
