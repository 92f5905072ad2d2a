package app.vipcenter.callback;

import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Asks for confirmation before activating the membership.
 */
public final class MembershipStatusClick extends Lambda implements Function1 {
    public final MembershipActivity activity;

    public MembershipStatusClick(MembershipActivity membershipActivity) {
        super(1);
        this.activity = membershipActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((View) obj, "it");
        MembershipActivity membershipActivity = this.activity;
        s.t.c.d.g popupInfo = new s.t.c.d.g();
        MembershipConfirmListener confirmListener = new MembershipConfirmListener(membershipActivity);
        ConfirmPopupView popupView = new ConfirmPopupView(membershipActivity, 0);
        popupView.H = "";
        popupView.I = "您确定现在激活该会籍吗？";
        popupView.J = null;
        popupView.K = null;
        popupView.L = null;
        popupView.y = null;
        popupView.z = confirmListener;
        popupView.x = false;
        popupView.b_3 = popupInfo;
        popupView.t();
        return Unit.INSTANCE;
    }
}
