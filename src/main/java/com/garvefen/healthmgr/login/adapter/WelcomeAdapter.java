/*
 * Binds a list of WelcomeBean items into two kinds of list rows: type 99 rows play a Lottie
 * animation loaded from the item's path, and type 100 rows get a text view with a rounded coloured
 * background. Playback follows window attachment. Attaching a type 99 row starts its animation and
 * detaching cancels it, so only rows in the window animate.
 */
package com.garvefen.healthmgr.login.adapter;

import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.garvefen.common.widget.shape.ShapeBuilder;

import app.login.welcome.WelcomeBean;

public final class WelcomeAdapter extends BaseMultiItemQuickAdapter<WelcomeBean, BaseViewHolder> {
    public WelcomeAdapter(List<WelcomeBean> data) {
        super(data);
        // The type numbers 99 and 100 are repeated in convert and both attach hooks, so a change
        // here must be made in all four places.
        addItemType(99, 2131558873);
        addItemType(100, 2131558858);
        // Taps on these three child views go to the adapter's child click listener instead of the
        // row click.
        addChildClickViewIds(2131363999, 2131363541, 2131361915);
    }

    @Override
    protected void convert(BaseViewHolder holder, WelcomeBean item) {

        // Any other item type gets no binding.
        switch (item.getItemType()) {
            case 99: {
                LottieAnimationView animationView = holder.getView(2131364015);
                if (animationView != null)
                    animationView.setAnimation(item.path);
                break;
            }
            case 100: {
                TextView textView = holder.getView(2131363999);
                // The shape builder needs the adapter's context, which is checked non-null first.
                Context context = getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // rounded coloured background
                ShapeBuilder builder = new ShapeBuilder(context, null);
                builder.backgroundColor = 2131099757;
                builder.setRadius(6);
                builder.applyTo(textView);
                break;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Only animation rows hold a Lottie view; other rows are left alone.
        if (holder.getItemViewType() == 99) {
            LottieAnimationView animationView = holder.getView(2131364015);
            if (animationView != null) {
                animationView.cancelAnimation();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Resumes from the start each time a type 99 row comes back into the window, pairing with
        // the cancel on detach.
        if (holder.getItemViewType() == 99) {
            LottieAnimationView animationView = holder.getView(2131364015);
            if (animationView != null) {
                animationView.playAnimation();
            }
        }
    }
}
