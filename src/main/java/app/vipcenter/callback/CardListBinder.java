/*
 * Binds one OtherCard into a list row held by an easyadapter ViewHolder. CardStyle styles the
 * background image and the name. A validity-date line is filled in, one view is shown or hidden by
 * card status, and a click on another view opens CardDetailClick for this card. The adapter calls
 * invoke with the holder, the item and a number that no branch reads.
 */
package app.vipcenter.callback;

import android.widget.ImageView;
import android.widget.TextView;

import app.vipcenter.CardStyle;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.vipcenter.act.VipCardAllListActivity;
import com.garvefen.healthmgr.vipcenter.bean.OtherCard;

import java.util.Date;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.TimeUtils;

public final class CardListBinder extends Lambda implements Function3 {
    public final VipCardAllListActivity activity;

    public CardListBinder(VipCardAllListActivity vipCardAllListActivity) {
        super(3);
        this.activity = vipCardAllListActivity;
    }

    @Override // n1.t.a.Function3
    public Object invoke(Object holder, Object otherCard, Object num) {
        ViewHolder holder2 = (ViewHolder) holder;
        OtherCard t = (OtherCard) otherCard;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(t, "t");
        VipCardAllListActivity vipCardAllListActivity = this.activity;
        ImageView imageView = (ImageView) holder2.getView(2131362598);
        CardStyle.cardBackground(imageView, t.getCardProp(), t.getThumbnail());
        ((TextView) holder2.getView(2131363806)).setText(t.getCardName());
        TextView textView = (TextView) holder2.getView(2131363806);
        CardStyle.cardNameColor(textView, t.getCardProp());
        // A card id of 0 gets an empty date line. Any other id shows the start and end timestamps,
        // read by Date as epoch milliseconds. Each is formatted as year/month/day and the two are
        // joined by a hyphen after the label prefix.
        if (t.getCardId() != 0) {
            TextView textView2 = (TextView) holder2.getView(2131363735);
            CardStyle.cardDateColor(textView2, t.getCardProp());
            TextView textView3 = (TextView) holder2.getView(2131363735);
            StringBuilder sb = UiHelper.newBuilderFromString("\u6709\u6548\u65e5\u671f:");
            sb.append((Object) TimeUtils.date2String(new Date(t.getStartDate()), "yyyy/MM/dd"));
            sb.append('-');
            sb.append((Object) TimeUtils.date2String(new Date(t.getEndDate()), "yyyy/MM/dd"));
            textView3.setText(sb.toString());
        } else {
            ((TextView) holder2.getView(2131363735)).setText("");
        }
        // Status 0 shows the view and every other status hides it. Both branches set visibility
        // explicitly because a recycled holder may still carry the state of a previous card.
        if (t.getCardStatus() == 0) {
            ViewExtKt.show(holder2.getView(2131362601));
        } else {
            ViewExtKt.hide(holder2.getView(2131362601));
        }
        // The click handler captures this card, so each bound row opens the detail for its own
        // item.
        ViewExtKt.onClickWithView(holder2.getView(2131363089), new CardDetailClick(vipCardAllListActivity, t));
        return Unit.INSTANCE;
    }
}
