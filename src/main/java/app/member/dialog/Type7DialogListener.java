package app.member.dialog;

import com.garvefen.common.act.WebActivity;
import com.garvefen.common.customerstatus.dialog.Type7DialogStyle;

import app.audio.player.UrlClickListener;

/**
 * Opens a link tapped in the dialog's text in the web page, from the dialog's context.
 */
public final class Type7DialogListener implements UrlClickListener {
    public final Type7DialogStyle dialog;

    public Type7DialogListener(Type7DialogStyle dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUrlClick(String url) {
        // Opens with an empty title, using the dialog's context rather than one stored here.
        WebActivity.Companion.start("", url, dialog.getContext());
    }
}
