/*
 * Receives the card list, the tapped row's view holder and its position, and flips whether that
 * card's service package id is in the filter popup's selected card ids. It then refreshes the card
 * list so the highlight matches the selection. The view holder is cast but not used further.
 */
package app.popup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.bean.CardInfo;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tap handler that toggles the tapped card (service package) id in the selected set.
 */
public final class CardToggleHandler extends Lambda implements Function3 {
    public final MemberFilterPop memberFilterPop;

    public CardToggleHandler(MemberFilterPop memberFilterPop) {
        super(3);
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // p3 is the position and indexes p1, so a position outside the list throws before anything
        // changes.
        int i = ((Number) p3).intValue();
        List<? extends CardInfo> data = (List<? extends CardInfo>) p1;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) p2;

        // contains checks the raw id, which may be null; a null id falls into the add branch and
        // fails its checkNotNull there.
        if (CollectionsKt.contains(memberFilterPop.getSelectCardIds(), ((CardInfo) data.get(i)).getServicePackageId())) {
            Integer cardId = ((CardInfo) data.get(i)).getServicePackageId();
            // A null card id throws here instead of being added or removed.
            Intrinsics.checkNotNull(cardId);
            // Passing the boxed Integer selects removal by value, not by index, if the collection
            // is a list.
            memberFilterPop.getSelectCardIds().remove(cardId);
        } else {
            Integer cardId = ((CardInfo) data.get(i)).getServicePackageId();
            Intrinsics.checkNotNull(cardId);
            memberFilterPop.getSelectCardIds().add(cardId);
        }

        RecyclerView.Adapter adapter = ((RecyclerView) memberFilterPop.findViewById(R.id.rvCards)).getAdapter();
        if (adapter != null) {
            // Refreshes all rows so CardItemBinder redraws the highlight.
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
