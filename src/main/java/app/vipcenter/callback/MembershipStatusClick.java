/*
 * Click callback on the membership action button that shows a confirmation popup. Its only
 * listener is a confirm handler, which asks the view model to run loadFlag for the current
 * membership. Cancelling runs no code of its own.
 */
package app.vipcenter.callback;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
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
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MembershipActivity membershipActivity = this.activity;
        PopupInfo popupInfo = new PopupInfo();
        // The listener keeps the activity, so on confirm it reads currentMemberShip at that
        // moment, not when the button was clicked.
        MembershipConfirmListener confirmListener = new MembershipConfirmListener(membershipActivity);
        ConfirmPopupView popupView = new ConfirmPopupView(membershipActivity, 0);
        popupView.title = "";
        popupView.content = "您确定现在激活该会籍吗？";
        popupView.hint = null;
        popupView.cancelText = null;
        popupView.confirmText = null;
        // With no cancel listener, cancelling just closes the popup.
        popupView.cancelListener = null;
        popupView.confirmListener = confirmListener;
        popupView.isHideCancel = false;
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
