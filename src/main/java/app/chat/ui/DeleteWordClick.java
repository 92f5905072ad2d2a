/*
 * Click handler for a phrase's delete icon. It builds and shows a ConfirmPopupView with a title
 * and a delete question. No deletion happens here: removing the word is left to
 * CommonWordDeleteConfirm, which the popup runs only when the user confirms.
 */
package app.chat.ui;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.bean.CommonWord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteWordClick extends Lambda implements Function1 {
    public final CommonWordActivity $activity;
    public final CommonWord $word;

    public DeleteWordClick(CommonWordActivity commonWordActivity, CommonWord commonWord) {
        super(1);
        this.$activity = commonWordActivity;
        this.$word = commonWord;
    }

    @Override
    public Object invoke(Object obj) {
        CommonWordActivity commonWordActivity = this.$activity;
        PopupInfo popupInfo = new PopupInfo();
        // The confirm listener captures both the screen and the word, so it knows which phrase to
        // remove.
        CommonWordDeleteConfirm confirmListener = new CommonWordDeleteConfirm(commonWordActivity, this.$word);
        // Ask for confirmation before deleting the phrase
        ConfirmPopupView popupView = new ConfirmPopupView(commonWordActivity, 0);
        popupView.title = "提示";
        popupView.content = "您确定要删除该常用语吗？";
        popupView.hint = null;
        popupView.cancelText = null;
        popupView.confirmText = null;
        // With no cancel listener, backing out of the dialog runs no code from this class.
        popupView.cancelListener = null;
        popupView.confirmListener = confirmListener;
        // false keeps the cancel button in the dialog, so the user can back out.
        popupView.isHideCancel = false;
        // A fresh PopupInfo with default settings is attached before show() is called.
        popupView.popupInfo = popupInfo;
        popupView.show();
        return Unit.INSTANCE;
    }
}
