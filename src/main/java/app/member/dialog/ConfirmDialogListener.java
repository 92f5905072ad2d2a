package app.member.dialog;

import com.garvefen.common.act.WebActivity;
import com.garvefen.common.customerstatus.dialog.ConfirmDialogThr;

import app.audio.player.UrlClickListener;

/**
 * Opens a link tapped in the dialog's text in the web page, from the dialog's context.
 */
public final class ConfirmDialogListener implements UrlClickListener {
    public final ConfirmDialogThr dialog;

    public ConfirmDialogListener(ConfirmDialogThr dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUrlClick(String url) {
        // Opens with an empty title, using the dialog's context rather than one stored here.
        WebActivity.Companion.start("", url, dialog.getContext());
    }
}
