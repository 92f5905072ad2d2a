package vipcenter.membership;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.healthmgr.vipcenter.adapter.VpCardMemberShipAdapter;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;

import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;

import s.t.c.d.PopupInfo;

/**
 * Click handler that asks for confirmation before a membership is activated; it shows a confirm
 * dialog with no title.
 */
public final class MembershipClickHandler extends Lambda implements Function1 {
    public final TextView textView;
    public final VpCardMemberShipAdapter.ViewHolder holder;
    public final MemberShipBean bean;

    public MembershipClickHandler(TextView textView, VpCardMemberShipAdapter.ViewHolder viewHolder, MemberShipBean memberShipBean) {
        super(1);
        this.textView = textView;
        this.holder = viewHolder;
        this.bean = memberShipBean;
    }

    @Override // n1.t.a.Function1
    public Object invoke(Object view) {
        Intrinsics.e((View) view, "view");
        // The dialog uses the clicked text view's context, so it is tied to that view's host
        // screen.
        Context context = this.textView.getContext();
        PopupInfo popupInfo = new PopupInfo();
        MembershipConfirmAction membershipConfirmAction = new MembershipConfirmAction(this.holder, this.bean);
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        confirmPopupView.H = "";
        confirmPopupView.I = "\u60a8\u786e\u5b9a\u73b0\u5728\u6fc0\u6d3b\u8be5\u4f1a\u7c4d\u5417\uff1f";
        confirmPopupView.J = null;
        confirmPopupView.K = null;
        confirmPopupView.L = null;
        // Only a confirm callback is set; cancel just closes the dialog.
        confirmPopupView.y = null;
        confirmPopupView.z = membershipConfirmAction;
        confirmPopupView.x = false;
        confirmPopupView.b_3 = popupInfo;
        // Shows the dialog once it is fully configured; fields must be set before this call.
        confirmPopupView.t();
        return Unit.INSTANCE;
    }
}
