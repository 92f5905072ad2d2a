package app.dialog.confirm;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;

import n1.t.b.Intrinsics;

import app.audio.player.UrlClickListener;

/**
 * Handles link taps inside the confirm dialog, passing the url with the dialog's context.
 */
public final class ConfirmDialogCallback implements UrlClickListener {

    public final ConfirmDialogCommon dialog;

    public ConfirmDialogCallback(ConfirmDialogCommon confirmDialogCommon) {
        this.dialog = confirmDialogCommon;
    }


    @Override
    public final void onUrlClick(String str) {
        ConfirmDialogCommon confirmDialogCommon = this.dialog;
        int i = ConfirmDialogCommon.DEFAULT_TYPE;
        Intrinsics.e(confirmDialogCommon, "this$0");
        LogUtils.R0(confirmDialogCommon.getContext() , str);
    }
}
