/*
 * Runs when the user confirms an XPopup dialog, passing the customer membership id from the bean
 * held since construction to the fragment's center view model through loadFlag.
 */
package app.vipcenter.callback2;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

/**
 * Confirm callback that activates the membership held in the given info bean.
 */
public final class MembershipCancelConfirm implements OnConfirmListener {
    public final NewMyFragment fragment;
    /**
     * Bean whose getCustomerMembershipId() is read only when the user confirms, not when the
     * listener is built.
     */
    public final CurrentVipInfoBean info;

    public MembershipCancelConfirm(NewMyFragment newMyFragment, CurrentVipInfoBean currentVipInfoBean) {
        fragment = newMyFragment;
        info = currentVipInfoBean;
    }

    @Override
    public final void onConfirm() {
        NewMyFragment newMyFragment = fragment;
        CurrentVipInfoBean currentVipInfoBean = info;
        newMyFragment.getCenterViewModel().loadFlag(currentVipInfoBean.getCustomerMembershipId());
    }
}
