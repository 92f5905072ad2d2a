package app.popup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;

/**
 * Rebinds the card list each time the observed data changes; the value must be an ArrayList.
 */
public final class CardListObserver implements Observer {
    public final MemberFilterPop memberFilterPop;

    public CardListObserver(MemberFilterPop memberFilterPop) {
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public final void onChanged(Object it) {
        MemberFilterPop memberFilterPop = this.memberFilterPop;
        ArrayList list = (ArrayList) it;

        RecyclerView rvCards = (RecyclerView) memberFilterPop.findViewById(R.id.rvCards);
        // Two columns for the card grid.
        LogUtils.A2(rvCards, 2, false, 2);
        // Each item is bound by CardItemBinder, which highlights selected cards.
        LogUtils.p(rvCards, list, R.layout.adapter_member_filter_tag,
                new CardItemBinder(memberFilterPop));
        // Taps toggle selection through CardToggleHandler.
        LogUtils.h1(rvCards, new CardToggleHandler(memberFilterPop));
        // Cap of 100 used for the list height; the rows below run in the same pass.
        int maxHeight = l1.a.a.a.a.I0(100.0F);
        // limit the list height once its content grows taller than the maximum
        if (((RecyclerView) memberFilterPop
                .findViewById(R.id.rvCards)).getMeasuredHeight() > maxHeight) {
            rvCards = (RecyclerView) memberFilterPop
                    .findViewById(R.id.rvCards);
            ViewExtKt.height(rvCards, maxHeight);
        }
    }
}
