/*
 * Runs when the activation confirm is accepted. It reads the customer membership id from the bean
 * and forwards it to the listener stored on the holder's adapter.
 */
package vipcenter.membership;

import com.garvefen.healthmgr.vipcenter.adapter.VpCardMemberShipAdapter;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;

import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class MembershipConfirmAction implements OnConfirmListener {
    public final VpCardMemberShipAdapter.ViewHolder holder;
    public final MemberShipBean bean;

    public MembershipConfirmAction(VpCardMemberShipAdapter.ViewHolder viewHolder, MemberShipBean memberShipBean) {
        this.holder = viewHolder;
        this.bean = memberShipBean;
    }

    @Override // s.t.c.g.OnConfirmListener
    public final void onConfirm() {
        VpCardMemberShipAdapter.ViewHolder viewHolder = this.holder;
        MemberShipBean memberShipBean = this.bean;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(memberShipBean, "$it");
        VpCardMemberShipAdapter vpCardMemberShipAdapter = viewHolder.adapter;
        // The id is read before the listener check, so it is taken from the bean as it is at
        // confirm time, not at click time.
        int customerMembershipId = memberShipBean.getCustomerMembershipId();
        VpCardMemberShipAdapter.OnActivateListener onActivateListener = vpCardMemberShipAdapter.listener;
        // The adapter's listener may be unset; then the confirm is dropped without any message.
        if (onActivateListener != null) {
            onActivateListener.onActivate(customerMembershipId);
        }
    }
}
