/*
 * Builds the confirm popup with its constructor and fills its fields by hand. Confirming hands the
 * fragment and the captured info to MembershipCancelConfirm; no cancel listener is set.
 */
package app.vipcenter.callback2;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * "Activate now" on the Me tab card: asks for confirmation, then MembershipCancelConfirm activates
 * the membership.
 */
public final class ActivateMembershipClickListener extends Lambda implements Function1 {
    public final NewMyFragment fragment;
    public final CurrentVipInfoBean info;

    public ActivateMembershipClickListener(NewMyFragment fragment, CurrentVipInfoBean info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public Object invoke(Object view) {
        ConfirmPopupView popupView = new ConfirmPopupView(((View) view).getContext(), 0);
        popupView.title = "";
        popupView.content = "您确定现在激活该会籍吗？";
        popupView.confirmListener = new MembershipCancelConfirm(fragment, info);
        // popupInfo is assigned by hand with default settings, because the popup is created with
        // its constructor rather than a builder.
        popupView.popupInfo = new PopupInfo();
        popupView.show();
        return Unit.INSTANCE;
    }
}
