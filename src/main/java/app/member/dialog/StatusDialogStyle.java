/*
 * Holds the texts and options of a member status notice, which subclasses fill in through
 * configure and applyExpireDate. show then builds a ConfirmDialogThr from them that neither the
 * back key nor an outside tap can dismiss.
 */
package app.member.dialog;

import android.content.Context;

import com.garvefen.common.customerstatus.dialog.ConfirmDialogThr;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.List;

import app.audio.player.ActionListener;
import dialog.queue.ExecuteStatusCallback;

/**
 * Base of the member status notices: configure() and applyExpireDate() fill the texts, show() puts
 * them in a ConfirmDialogThr that reports its buttons back here (ActionListener).
 */
public abstract class StatusDialogStyle implements ActionListener {
    public final Context context;
    /**
     * All texts start as empty strings, and show checks content with isEmpty.
     */
    public String title = "";
    public String content = "";
    public String confirmText = "";
    public String cancelText = "";
    public String serviceLink = "";
    public final List<String> items = new ArrayList<>();
    public boolean cancelable;
    public int iconType;
    public int iconRes;
    /**
     * show hands this to the dialog as it stands at that moment, so set it before calling show.
     */
    public ExecuteStatusCallback callback;

    public StatusDialogStyle(Context context) {
        this.context = context;
    }

    public abstract void configure();

    public abstract void applyExpireDate(String expireDate);

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void show() {
        // Empty content means there is nothing to show, so no dialog is built. Set the content
        // before calling show.
        if (content.isEmpty()) return;
        ConfirmDialogThr dialog = new ConfirmDialogThr(context, title, content, cancelText, confirmText, items, cancelable, iconType, iconRes, this);
        dialog.setExecuteStatusCallBack(callback);
        PopupInfo popupInfo = new PopupInfo();
        // Both flags are false, so only the dialog's buttons close it.
        popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        dialog.popupInfo = popupInfo;
        dialog.show();
    }
}
