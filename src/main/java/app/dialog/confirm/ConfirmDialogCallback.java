/*
 * Opens a URL tapped inside ConfirmDialogCommon in WebActivity, passing an empty title, the URL
 * and the dialog's own context.
 */
package app.dialog.confirm;

import com.garvefen.common.act.WebActivity;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;

import kotlin.jvm.internal.Intrinsics;

import app.audio.player.UrlClickListener;

public final class ConfirmDialogCallback implements UrlClickListener {

    public final ConfirmDialogCommon dialog;

    public ConfirmDialogCallback(ConfirmDialogCommon confirmDialogCommon) {
        this.dialog = confirmDialogCommon;
    }


    @Override
    public final void onUrlClick(String str) {
        ConfirmDialogCommon confirmDialogCommon = this.dialog;
        int i = ConfirmDialogCommon.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(confirmDialogCommon, "this$0");
        // The dialog's context is used so that the web screen starts from wherever the dialog is
        // shown.
        WebActivity.Companion.start("", str, confirmDialogCommon.getContext());
    }
}
