/*
 * Holds the invite code dialog given at construction and closes it on every click, regardless of
 * which view was clicked.
 */
package app.recommend.dialog;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.recommend.dialog.InviteCodeDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a click to the invite code dialog's dismiss() call.
 */
public final class InviteCodeClickListener implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    @Override
    public final void onClick(View view) {
            BasePopupView inviteCodeDialog = this.dialog;
            // Throws NullPointerException if the listener was built with a null dialog, so that
            // failure shows on the first click rather than at construction.
            Intrinsics.checkNotNullParameter(inviteCodeDialog, "this$0");
            inviteCodeDialog.dismiss();
    }

    public InviteCodeClickListener(InviteCodeDialog inviteCodeDialog) {
        this.dialog = inviteCodeDialog;
    }
}
