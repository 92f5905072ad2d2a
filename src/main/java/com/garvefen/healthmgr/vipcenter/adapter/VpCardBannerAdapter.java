/*
 * Shows a member's other cards as banner pages. Each page gets a background, a name colour and
 * date colours picked from the card's property value. It also shows the card name, a validity
 * range built from start and end times, and a badge when the card status is 0. Each holder
 * registers itself on the page's more button. A tap there is forwarded to the adapter's optional
 * listener with the holder's current position.
 */
package com.garvefen.healthmgr.vipcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vipcenter.CardStyle;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.OtherCard;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import app.support.UiHelper;

public final class VpCardBannerAdapter extends BannerAdapter<OtherCard, VpCardBannerAdapter.ViewHolder> {

    /**
     * Optional: while it is null, taps on the more button do nothing.
     */
    @Nullable
    public OnItemClickListener listener;

    /**
     * Same list reference that is passed to the base class.
     */
    @NotNull
    public List<OtherCard> items;

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @NotNull
        public VpCardBannerAdapter adapter;

        public ViewHolder(@NotNull View view, @NotNull VpCardBannerAdapter vpCardBannerAdapter) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(vpCardBannerAdapter, "mAdapter");
            // Registration happens once per holder, not per bind, and the listener is read from
            // the adapter at click time, so a listener set later still takes effect.
            this.adapter = vpCardBannerAdapter;
            ((ShapeTextView) view.findViewById(R.id.tv_card_more)).setOnClickListener(this);
        }

        @Override
        public void onClick(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "v");
            OnItemClickListener onItemClickListener = this.adapter.listener;
            if (onItemClickListener != null) {
                // Passes a null AdapterView, the tapped view, the holder's binding position and
                // the view's id. The position is -1 when the holder is not bound. The id is always
                // the more button's id, since that is the only view registered.
                onItemClickListener.onItemClick((AdapterView) null, view, getBindingAdapterPosition(), view.getId());
            }
        }
    }

    public VpCardBannerAdapter(@NotNull List<OtherCard> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "otherCardList");
        this.items = list;
    }

    @Override
    public void onBindView(ViewHolder viewHolder, OtherCard otherCard, int i2, int i3) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(otherCard, "data");
        Intrinsics.checkNotNullParameter(otherCard, "it");
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_card_bg);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.iv_card_bg");
        // The card property drives the background here, the name colour, and the colour of both
        // the date text and the more button below.
        CardStyle.cardBackground(imageView, otherCard.getCardProp(), otherCard.getThumbnail());
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.tv_name");
        CardStyle.cardNameColor(textView, otherCard.getCardProp());
        TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tv_card_start_date);
        Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tv_card_start_date");
        CardStyle.cardDateColor(textView2, otherCard.getCardProp());
        ShapeTextView shapeTextView = (ShapeTextView) viewHolder.itemView.findViewById(R.id.tv_card_more);
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "itemView.tv_card_more");
        CardStyle.cardDateColor(shapeTextView, otherCard.getCardProp());
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_name)).setText(otherCard.getCardName());
        TextView textView3 = (TextView) viewHolder.itemView.findViewById(R.id.tv_card_start_date);
        // str starts empty, so a card with id 0 shows no dates and any range left from a recycled
        // page is cleared.
        String str = "";
        if (otherCard.getCardId() != 0) {
            StringBuilder newBuilderFromString = UiHelper.newBuilderFromString("有效日期:");
            long startDate = otherCard.getStartDate();
            Date date = new Date(startDate);
            // Start and end are epoch milliseconds. Each is formatted as yyyy/MM/dd, and the text
            // is the label, then the start date, a hyphen, then the end date.
            newBuilderFromString.append((Object) TimeUtils.date2String(date, "yyyy/MM/dd")).append('-');
            long endDate = otherCard.getEndDate();
            Date date2 = new Date(endDate);
            str = newBuilderFromString.append((Object) TimeUtils.date2String(date2, "yyyy/MM/dd")).toString();
        }
        // On the next line the nullify badge gets 0 (VISIBLE) only when the card status is 0, and
        // 8 (GONE) for every other status.
        textView3.setText(str);
        ((ImageView) viewHolder.itemView.findViewById(R.id.iv_card_left_nullify)).setVisibility(otherCard.getCardStatus() == 0 ? 0 : 8);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vp_item_banner_grid_cards, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ViewHolder(inflate, this);
    }

    /**
     * Callback for the more button. Its arguments arrive in the order onClick passes them: parent
     * view (always null here), tapped view, position, view id.
     */
    public interface OnItemClickListener {
        void onItemClick(@Nullable AdapterView<?> adapterView, @NotNull View view, int i2, int i3);
    }
}
