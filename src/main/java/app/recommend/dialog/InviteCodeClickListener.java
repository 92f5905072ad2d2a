package app.recommend.dialog;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.recommend.dialog.InviteCodeDialog;

import n1.t.b.Intrinsics;

/**
 * Forwards a click to the invite code dialog's e() call.
 */
public final class InviteCodeClickListener implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    @Override
    public final void onClick(View view) {
            BasePopupView inviteCodeDialog = this.dialog;
            // Read but not used; only the dialog call below affects state.
            int initialValue = InviteCodeDialog.INITIAL_ZERO;
            Intrinsics.e(inviteCodeDialog, "this$0");
            inviteCodeDialog.e();
    }

    public InviteCodeClickListener(InviteCodeDialog inviteCodeDialog) {
        this.dialog = inviteCodeDialog;
    }
}
