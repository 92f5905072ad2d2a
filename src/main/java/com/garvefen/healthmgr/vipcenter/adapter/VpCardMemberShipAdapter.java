/*
 * Renders membership cards as banner pages. Each page shows the membership name in a font loaded
 * from the app assets, a grade label inside an outlined shape, and a date row whose look depends
 * on the membership state. For state 0 the date row becomes a filled gradient button that hands
 * its view, the holder and the bean to MembershipClickHandler. For states 1 through 4 it turns
 * back into plain text showing the end day.
 */
package com.garvefen.healthmgr.vipcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.MemberShipBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;
import vipcenter.membership.MembershipClickHandler;

/**
 * The holder stores no view references, so onBindView looks up every view by id on each bind.
 */
public final class VpCardMemberShipAdapter extends BannerAdapter<MemberShipBean, VpCardMemberShipAdapter.ViewHolder> {

    @Nullable
    public OnActivateListener listener;

    /**
     * Same list reference that is passed to the base class.
     */
    @NotNull
    public List<MemberShipBean> items;

    /**
     * Keeps only the adapter reference and registers no listeners itself.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public VpCardMemberShipAdapter adapter;

        public ViewHolder(@NotNull View view, @NotNull VpCardMemberShipAdapter vpCardMemberShipAdapter) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(vpCardMemberShipAdapter, "mAdapter");
            this.adapter = vpCardMemberShipAdapter;
        }
    }

    public interface OnActivateListener {
        void onActivate(int i2);
    }

    public VpCardMemberShipAdapter(@NotNull List<MemberShipBean> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "data");
        this.items = list;
    }

    /**
     * The name and grade label are styled the same way for every state; only tvCardDate changes
     * with getState.
     */
    @Override
    public void onBindView(ViewHolder viewHolder, MemberShipBean memberShipBean, int i2, int i3) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(memberShipBean, "data");
        Intrinsics.checkNotNullParameter(memberShipBean, "it");
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tvCardName);
        textView.setText(memberShipBean.getMembershipName());
        // The typeface is loaded by a path relative to the app's assets folder, so the font file
        // has to ship under fonts/ there.
        textView.setTypeface(Typeface.createFromAsset(textView.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tvLevel);
        Context contextOfTextView = UiHelper.contextOfTextView(textView2, "context", "context");
        ShapeBuilder shapeBuilder = new ShapeBuilder(contextOfTextView, null);
        shapeBuilder.setStroke(1, 2131099905);
        // Four separate corner radii are set here. Three are 9 and one is 0, so the label has a
        // single square corner.
        shapeBuilder.setRadius(9, 9, 9, 0);
        // applyTo runs after both the stroke and the radii are set, so the applied shape has both.
        shapeBuilder.applyTo(textView2);
        textView2.setText(memberShipBean.getGradeName());
        // State 0 gets the button look and states 1 to 4 get plain date text. Any other value
        // returns without touching tvCardDate, so the row keeps whatever an earlier bind put
        // there.
        switch (memberShipBean.getState()) {
            case 0:
                // Not yet activated: show the activation button
                TextView textView3 = (TextView) viewHolder.itemView.findViewById(R.id.tvCardDate);
                Context contextOfTextView2 = UiHelper.contextOfTextView(textView3, "context", "context");
                ShapeBuilder shapeBuilder2 = new ShapeBuilder(contextOfTextView2, null);
                Context contextOfTextView3 = UiHelper.contextOfTextView(textView3, "context", "context");
                ShapeBuilder shapeBuilder3 = shapeBuilder2;
                TagDrawable.ShapeConfigBuilder newColoredBuilder = UiHelper.newColoredBuilder(contextOfTextView3, -1, null, 2131099905, 2131099901);
                newColoredBuilder.setAngle(180);
                shapeBuilder3.gradient = newColoredBuilder.build();
                // shapeBuilder3 is the same object as shapeBuilder2, so the gradient set through
                // one and the radius set here both end up on the single builder applied next.
                shapeBuilder2.setRadius(18);
                shapeBuilder3.applyTo(textView3);
                // dp2px scales by screen density, so the padding keeps the same physical size. For
                // example, at density 2.0 the 13 dp sides become 26 px and the 4 dp top and bottom
                // become 8 px.
                textView3.setPadding(ConvertUtils.dp2px(13.0f), ConvertUtils.dp2px(4.0f), ConvertUtils.dp2px(13.0f), ConvertUtils.dp2px(4.0f));
                textView3.setTextColor(Color.parseColor("#050A29"));
                // setTextSize with a single float argument takes the value in sp.
                textView3.setTextSize(14.0f);
                textView3.setText("立即激活");
                Intrinsics.checkNotNullExpressionValue(textView3, "");
                // Only state 0 attaches a click handler; states 1 to 4 remove it, so a recycled
                // view does not keep it.
                ViewExtKt.onClickWithView(textView3, new MembershipClickHandler(textView3, viewHolder, memberShipBean));
                return;
            case 1:
            case 2:
                // States 1 and 2 undo every part of the button look from state 0: zero radius,
                // zero padding, a resource text colour and size 12. This matters because the same
                // view may have shown an inactive card before.
                TextView textView4 = (TextView) viewHolder.itemView.findViewById(R.id.tvCardDate);
                Context contextOfTextView4 = UiHelper.contextOfTextView(textView4, "context", "context");
                ShapeBuilder shapeBuilder4 = new ShapeBuilder(contextOfTextView4, null);
                shapeBuilder4.setRadius(0);
                shapeBuilder4.applyTo(textView4);
                textView4.setPadding(0, 0, 0, 0);
                textView4.setOnClickListener(null);
                Intrinsics.checkNotNullExpressionValue(textView4, "");
                textView4.setTextColor(ResourceExtKt.color(textView4, 2131099868));
                textView4.setTextSize(12.0f);
                // getEndDay is in epoch milliseconds. It is formatted as yyyy-MM-dd and joined
                // after the label by stringPlus.
                textView4.setText(Intrinsics.stringPlus("有效期至:", TimeUtils.millis2String(memberShipBean.getEndDay(), "yyyy-MM-dd")));
                return;
            // State 3 repeats the same steps as states 1 and 2.
            case 3:
                TextView textView5 = (TextView) viewHolder.itemView.findViewById(R.id.tvCardDate);
                Context contextOfTextView5 = UiHelper.contextOfTextView(textView5, "context", "context");
                ShapeBuilder shapeBuilder5 = new ShapeBuilder(contextOfTextView5, null);
                shapeBuilder5.setRadius(0);
                shapeBuilder5.applyTo(textView5);
                textView5.setPadding(0, 0, 0, 0);
                textView5.setOnClickListener(null);
                Intrinsics.checkNotNullExpressionValue(textView5, "");
                textView5.setTextColor(ResourceExtKt.color(textView5, 2131099868));
                textView5.setTextSize(12.0f);
                textView5.setText(Intrinsics.stringPlus("有效期至:", TimeUtils.millis2String(memberShipBean.getEndDay(), "yyyy-MM-dd")));
                return;
            // State 4 also shows the end day as plain text after the same reset of the button
            // look.
            case 4:
                TextView textView6 = (TextView) viewHolder.itemView.findViewById(R.id.tvCardDate);
                Context contextOfTextView6 = UiHelper.contextOfTextView(textView6, "context", "context");
                ShapeBuilder shapeBuilder6 = new ShapeBuilder(contextOfTextView6, null);
                shapeBuilder6.setRadius(0);
                shapeBuilder6.applyTo(textView6);
                textView6.setPadding(0, 0, 0, 0);
                textView6.setOnClickListener(null);
                Intrinsics.checkNotNullExpressionValue(textView6, "");
                textView6.setTextColor(ResourceExtKt.color(textView6, 2131099868));
                textView6.setTextSize(12.0f);
                textView6.setText(Intrinsics.stringPlus("有效期至:", TimeUtils.millis2String(memberShipBean.getEndDay(), "yyyy-MM-dd")));
                return;
            default:
                return;
        }
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The page is inflated with attachToRoot false because the banner's RecyclerView attaches
        // it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vp_item_banner_card_membership, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ViewHolder(inflate, this);
    }
}
