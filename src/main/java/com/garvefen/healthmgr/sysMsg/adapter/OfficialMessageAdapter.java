/*
 * Renders official message records, each with a send time, optional text and an optional image,
 * and supports paging through BaseQuickAdapter's load-more module. The constructor registers one
 * child view for click events, so taps on it reach the adapter's child-click listener. For each
 * record, convert shows or hides the text and image views. It also chooses how the image is
 * clipped, depending on whether text sits with it.
 */
package com.garvefen.healthmgr.sysMsg.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import java.util.List;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.audio.player.RoundedCornersTransform;
import app.ui.view.ViewExtKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class OfficialMessageAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public OfficialMessageAdapter(int layoutResId, List list, int defaultMask) {
        // When bit 0 of defaultMask is set, layoutResId is ignored and a fixed layout is used.
        super((defaultMask & 1) != 0 ? 2131558621 : layoutResId, list);
        addChildClickViewIds(2131363213);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Returning a BaseLoadMoreModule bound to the given adapter is what gives this adapter its
        // load-more behaviour.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object obj) {
        InnerMessageListBean.Record record = (InnerMessageListBean.Record) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // sendTime is parsed as epoch milliseconds and shown as yyyy-MM-dd HH:mm. A value that is
        // not a decimal number makes Long.parseLong throw NumberFormatException.
        Intrinsics.checkNotNullParameter(record, "t");
        ((TextView) baseViewHolder.getView(2131363875)).setText(TimeUtils.millis2String(Long.parseLong(record.getSendTime()), "yyyy-MM-dd HH:mm"));
        // Views are shown or hidden explicitly on every bind, because recycled holders keep
        // whatever visibility the previous record left.
        if (!TextUtils.isEmpty(record.getText())) {
            ViewExtKt.show(baseViewHolder.getView(2131363871));
            ((TextView) baseViewHolder.getView(2131363871)).setText(record.getText());
        } else {
            ViewExtKt.hide(baseViewHolder.getView(2131363871));
        }
        // XOR with true negates isEmpty, so this branch runs only when the record has an image.
        if (TextUtils.isEmpty(record.getImage()) ^ true) {
            ViewExtKt.show(baseViewHolder.getView(2131362612));
            if (!TextUtils.isEmpty(record.getText())) {
                // Image sits above the text: round only the top corners
                Context context = baseViewHolder.itemView.getContext();
                RequestOptions requestOptions = new RequestOptions();
                RequestOptions transformed = requestOptions.centerCrop();
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 8);
                roundedCornersTransform.squareTopLeft = false;
                roundedCornersTransform.squareTopRight = false;
                roundedCornersTransform.squareBottomLeft = true;
                roundedCornersTransform.squareBottomRight = true;
                // centerCrop runs before the corner transform. RESOURCE disk caching stores the
                // already transformed image rather than the raw download.
                BaseRequestOptions baseOptions = transformed.transform(roundedCornersTransform).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       …skCacheStrategy.RESOURCE)");
                RequestOptions options = (RequestOptions) baseOptions;
                RequestBuilder<Drawable> request = Glide.with(baseViewHolder.itemView.getContext()).load(record.getImage()).apply(options);
                // The fade lasts 300 ms. With cross-fading disabled, the placeholder is not drawn
                // underneath the incoming image while it fades in.
                DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
                DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.with(crossFadeFactory);
                request.transition(transitionOptions).into((ImageView) baseViewHolder.getView(2131362612));
            } else {
                // Without text, the image goes through the shared load helper instead of the
                // top-only corner transform, with 8 dp converted to pixels as the seventh
                // argument.
                ImageViewExtKt.load((ImageView) baseViewHolder.getView(2131362612), record.getImage(), 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
            }
        } else {
            // With no image the view is hidden, so a recycled row does not keep a previous
            // record's picture.
            ViewExtKt.hide(baseViewHolder.getView(2131362612));
        }
    }
}
