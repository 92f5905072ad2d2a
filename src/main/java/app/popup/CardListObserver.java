/*
 * Reacts to a new card list by rebinding the popup's card RecyclerView. It sets a vertical layout
 * with 2 as the count argument, binds the list with CardItemBinder for styling and
 * CardToggleHandler for clicks, then caps the view's height at 100dp once its measured content is
 * taller.
 */
package app.popup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.R;
import com.garvefen.common.bean.CardInfo;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.widget.MemberFilterPop;

import java.util.ArrayList;

import app.ui.view.ViewExtKt;

public final class CardListObserver implements Observer<ArrayList<CardInfo>> {
    public final MemberFilterPop memberFilterPop;

    public CardListObserver(MemberFilterPop memberFilterPop) {
        this.memberFilterPop = memberFilterPop;
    }

    @Override
    public final void onChanged(ArrayList<CardInfo> it) {
        MemberFilterPop memberFilterPop = this.memberFilterPop;
        ArrayList list = it;

        RecyclerView rvCards = (RecyclerView) memberFilterPop.findViewById(R.id.rvCards);
        RecyclerViewExtKt.vertical(rvCards, 2, false);
        // Each list change rebuilds the binding and click handler against the same popup, so
        // selection state lives in the popup and survives the new data.
        RecyclerViewExtKt.bindData(rvCards, list, R.layout.adapter_member_filter_tag,
                new CardItemBinder(memberFilterPop));
        RecyclerViewExtKt.itemClick(rvCards, new CardToggleHandler(memberFilterPop));
        // 100dp converted to pixels.
        int maxHeight = ConvertUtils.dp2px(100.0F);
        // limit the list height once its content grows taller than the maximum
        if (((RecyclerView) memberFilterPop
                .findViewById(R.id.rvCards)).getMeasuredHeight() > maxHeight) {
            rvCards = (RecyclerView) memberFilterPop
                    .findViewById(R.id.rvCards);
            ViewExtKt.setHeight(rvCards, maxHeight);
        }
    }
}
