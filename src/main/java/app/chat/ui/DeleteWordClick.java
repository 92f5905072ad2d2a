package app.chat.ui;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.act.CommonWordActivity;
import com.garvefen.common.bean.CommonWord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler on a phrase's delete icon.
 */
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
        s.t.c.d.g popupInfo = new s.t.c.d.g();
        // The phrase is deleted only from the confirm callback, never on the click itself.
        DeleteWordConfirm confirmListener = new DeleteWordConfirm(commonWordActivity, this.$word);
        // Ask for confirmation before deleting the phrase
        ConfirmPopupView popupView = new ConfirmPopupView(commonWordActivity, 0);
        popupView.H = "提示";
        popupView.I = "您确定要删除该常用语吗？";
        popupView.J = null;
        popupView.K = null;
        popupView.L = null;
        popupView.y = null;
        popupView.z = confirmListener;
        // Both the cancel and confirm texts are null here, so the popup falls back to its own
        // labels.
        popupView.x = false;
        popupView.b_3 = popupInfo;
        popupView.t();
        return Unit.INSTANCE;
    }
}
