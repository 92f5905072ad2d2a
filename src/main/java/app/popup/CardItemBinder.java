/*
 * Binds one card item in the member filter popup's card list. It sets the card's name and shows a
 * highlighted stroke and fill when the card's service package id is in the popup's selected card
 * ids, or white otherwise.
 */
package app.popup;

import android.graphics.Color;
import android.view.View;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.CardInfo;
import com.garvefen.common.widget.MemberFilterPop;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CardItemBinder extends Lambda implements Function3 {
    public final MemberFilterPop memberFilterPop;

    public CardItemBinder(MemberFilterPop memberFilterPop) {
        super(3);
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ((Number) p3).intValue();
        ViewHolder holder = (ViewHolder) p1;
        CardInfo t = (CardInfo) p2;

        View view = holder.getView(R.id.text);
        MemberFilterPop pop = memberFilterPop;
        ShapeTextView textView = (ShapeTextView) view;
        textView.setText(t.getSpName());
        // The style is decided on each bind from the popup's current selection, so rebinding after
        // the selection changes is enough to update the highlight.
        if (CollectionsKt.contains(pop.getSelectCardIds(), t.getServicePackageId())) {
            textView.setMStroke(Color.parseColor("#5D80B6"));
            textView.setMSolid(Color.parseColor("#E4EBF8"));
        } else {
            // Setting white in the else branch also clears the highlight from recycled views that
            // last showed a selected card.
            textView.setMStroke(Color.WHITE);
            textView.setMSolid(Color.WHITE);
        }

        return Unit.INSTANCE;
    }
}
