/*
 * Click handler for a membership card view. It asks for confirmation in a ConfirmPopupView built
 * from the clicked TextView's context. Only on confirm does MembershipConfirmAction pass the
 * membership's customer id to the adapter's activation listener. The holder and bean are captured
 * at construction, so the dialog always refers to the card bound when the handler was created.
 */
package vipcenter.membership;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.healthmgr.vipcenter.adapter.VpCardMemberShipAdapter;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lxj.xpopup.core.PopupInfo;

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
        Intrinsics.checkNotNullParameter((View) view, "view");
        Context context = this.textView.getContext();
        PopupInfo popupInfo = new PopupInfo();
        MembershipConfirmAction membershipConfirmAction = new MembershipConfirmAction(this.holder, this.bean);
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
        // Unlike the service dialogs, this one sets an empty title and leaves both button texts
        // and the cancel listener null, so cancelling runs no code of its own.
        confirmPopupView.title = "";
        confirmPopupView.content = "\u60a8\u786e\u5b9a\u73b0\u5728\u6fc0\u6d3b\u8be5\u4f1a\u7c4d\u5417\uff1f";
        confirmPopupView.hint = null;
        confirmPopupView.cancelText = null;
        confirmPopupView.confirmText = null;
        confirmPopupView.cancelListener = null;
        confirmPopupView.confirmListener = membershipConfirmAction;
        confirmPopupView.isHideCancel = false;
        confirmPopupView.popupInfo = popupInfo;
        confirmPopupView.show();
        return Unit.INSTANCE;
    }
}
