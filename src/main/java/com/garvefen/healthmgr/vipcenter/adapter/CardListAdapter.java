/*
 * Fills a sectioned list of card benefits. Header rows show a section name. Each item row shows a
 * benefit category, optionally with its usage count, plus a fixed link label, and gets a colour
 * scheme and icon chosen by the benefit's index. The list library calls convertHeader for header
 * entries and convert for the rest. Both read their field from CardSection and throw as soon as
 * that field is null.
 */
package com.garvefen.healthmgr.vipcenter.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.vipcenter.bean.CardEquityX;
import com.garvefen.healthmgr.vipcenter.bean.CardSection;

import com.garvefen.healthmgr.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Each CardSection is either a header carrying a name or a body entry carrying a CardEquityX, and
 * the base class decides which of the two binders runs for it.
 */
public final class CardListAdapter extends BaseSectionQuickAdapter<CardSection, BaseViewHolder> {
    /**
     * The two ints go straight to the base class as the header layout and the item layout
     * resource, in that order, and the list becomes the adapter's data.
     */
    public CardListAdapter(int i, int i2, @NotNull List<CardSection> list) {
        super(i, i2, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder baseViewHolder, @NotNull CardSection cardSection) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(cardSection, "item");
        String name = cardSection.getName();
        // A header without a name throws here rather than showing blank text.
        Intrinsics.checkNotNull(name);
        baseViewHolder.setText(2131363681, name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CardSection item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        CardEquityX cardEquityX = item.getCardEquityX();
        // A body entry must carry a CardEquityX, and a missing one throws before any view is
        // touched. Title example: category "A" with count "5" becomes "A(5)", while an empty count
        // or the unlimited label leaves just "A".
        Intrinsics.checkNotNull(cardEquityX);
        ((TextView) holder.getView(2131363334)).setText("查看所有服务");
        // Show the usage count next to the category unless it is unlimited or empty
        if (!Intrinsics.areEqual(cardEquityX.getEquityTimesView(), "无限次")
                && cardEquityX.getEquityTimesView().length() != 0) {
            ((TextView) holder.getView(R.id.title))
                    .setText(cardEquityX.getCategoryName() + "(" + cardEquityX.getEquityTimesView() + ")");
        } else {
            ((TextView) holder.getView(R.id.title)).setText(String.valueOf(cardEquityX.getCategoryName()));
        }
        // Indexes 0 to 3 each pick a title colour, a link colour and an icon. For any other index
        // none of the three is set, so a recycled row keeps the colours and icon from whatever it
        // showed before.
        int index = cardEquityX.getIndex();
        if (index == 0) {
            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#464B54"));
            ((TextView) holder.getView(2131363334)).setTextColor(Color.parseColor("#AEB6B8"));
            ((ImageView) holder.getView(2131362549)).setImageResource(2131230889);
        } else if (index == 1) {
            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#6D4391"));
            ((TextView) holder.getView(2131363334)).setTextColor(Color.parseColor("#978ABB"));
            ((ImageView) holder.getView(2131362549)).setImageResource(2131230890);
        } else if (index == 2) {
            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#6A4326"));
            ((TextView) holder.getView(2131363334)).setTextColor(Color.parseColor("#BBA18A"));
            ((ImageView) holder.getView(2131362549)).setImageResource(2131230892);
        } else if (index == 3) {
            ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#4E638D"));
            ((TextView) holder.getView(2131363334)).setTextColor(Color.parseColor("#8A9DBB"));
            ((ImageView) holder.getView(2131362549)).setImageResource(2131230891);
        }
    }
}
