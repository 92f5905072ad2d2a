/*
 * Closes the member manager dialog when the bound view is tapped, without posting any event or
 * changing pages.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.talverio.call.dialog.MemberManagerDialog;

public final class MemberManagerDismissClickListener implements View.OnClickListener {
    public final MemberManagerDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public MemberManagerDismissClickListener(MemberManagerDialog dialog) {
        this.dialog = dialog;
    }
}
