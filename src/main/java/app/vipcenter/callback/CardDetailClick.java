/*
 * Click callback that opens the details screen for one card picked from the all-cards list. It
 * takes the card's order id from the captured card and the shared card bean from the list
 * activity, and passes both to the details screen's start helper.
 */
package app.vipcenter.callback;

import android.view.View;

import com.garvefen.healthmgr.vipcenter.act.VipCardAllListActivity;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;
import com.garvefen.healthmgr.vipcenter.bean.OtherCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardDetailClick extends Lambda implements Function1 {
    public final VipCardAllListActivity activity;
    public final OtherCard card;

    public CardDetailClick(VipCardAllListActivity vipCardAllListActivity, OtherCard otherCard) {
        super(1);
        this.activity = vipCardAllListActivity;
        this.card = otherCard;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        VipCardDetailsActivity.Companion companion = VipCardDetailsActivity.Companion;
        VipCardAllListActivity vipCardAllListActivity = this.activity;
        Long cardOrderId = this.card.getCardOrderId();
        CenterCardBean centerCardBean = vipCardAllListActivity.cardBean;
        // The bean must already be set on the list activity. If it is still null, nothing opens
        // and an uninitialized-property exception is thrown instead.
        if (centerCardBean != null) {
            companion.start(vipCardAllListActivity, cardOrderId, centerCardBean);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardBean");
        throw null;
    }
}
