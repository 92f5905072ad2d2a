package com.garvefen.healthmgr.sysMsg.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;

import java.util.List;

import support.ui.util.helper.AdaptUtils;

import n1.t.b.Intrinsics;

import s.a.a.a.a.q.f;
import s.a.a.a.a.q.i;
import app.audio.player.RoundedCornersTransform;
import app.ui.view.ViewExtKt;
import app.display.q;
import s.f.a.Glide;
import s.f.a.RequestBuilder;
import s.f.a.TransitionOptions;
import s.f.a.m.t.DiskCacheStrategy;
import s.f.a.m.v.c.DownsampleStrategy;
import s.f.a.m.v.e.DrawableTransitionOptions;
import s.f.a.q.BaseRequestOptions;
import s.f.a.q.RequestOptions;
import s.f.a.q.m.DrawableCrossFadeFactory;

/**
 * Official notice list: each record shows its send time, optional text and optional image, and the
 * adapter supplies a load-more module.
 */
public final class OfficialMessageAdapter extends BaseQuickAdapter implements i {
    public OfficialMessageAdapter(int layoutResId, List list, int defaultMask) {
        // Bit 0 of defaultMask selects the built-in layout instead of layoutResId.
        super((defaultMask & 1) != 0 ? 2131558621 : layoutResId, list);
        AdaptUtils.prepareAdapter();
        AdaptUtils.prepareAdapter();
        AdaptUtils.prepareAdapter();
        // Registers child view 2131363213 with the base adapter.
        b(2131363213);
    }

    @Override
    public f a(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return AdaptUtils.createModule(this, baseQuickAdapter);
    }

    @Override
    public void e(BaseViewHolder baseViewHolder, Object obj) {
        InnerMessageListBean.Record record = (InnerMessageListBean.Record) obj;
        Intrinsics.e(baseViewHolder, "holder");
        Intrinsics.e(record, "t");
        ((TextView) baseViewHolder.getView(2131363875)).setText(q.f(Long.parseLong(record.getSendTime()), "yyyy-MM-dd HH:mm"));
        if (!TextUtils.isEmpty(record.getText())) {
            ViewExtKt.visible(baseViewHolder.getView(2131363871));
            ((TextView) baseViewHolder.getView(2131363871)).setText(record.getText());
        } else {
            ViewExtKt.gone(baseViewHolder.getView(2131363871));
        }
        // The image view is shown only when there is an image URL; the text view is handled on its
        // own above.
        if (TextUtils.isEmpty(record.getImage()) ^ true) {
            ViewExtKt.visible(baseViewHolder.getView(2131362612));
            // With text under the image, only the top corners are rounded so the image joins the
            // text block.
            if (!TextUtils.isEmpty(record.getText())) {
                // Image sits above the text: round only the top corners
                Context context = baseViewHolder.itemView.getContext();
                RequestOptions requestOptions = new RequestOptions();
                DownsampleStrategy downsampleStrategy = DownsampleStrategy.c;
                s.f.a.m.v.c.i transformation = new s.f.a.m.v.c.i();
                RequestOptions transformed = (RequestOptions) requestOptions.r(downsampleStrategy, transformation);
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, 8);
                // The square flags keep the bottom corners square and round the top two with
                // radius 8.
                roundedCornersTransform.squareTopLeft = false;
                roundedCornersTransform.squareTopRight = false;
                roundedCornersTransform.squareBottomLeft = true;
                roundedCornersTransform.squareBottomRight = true;
                // The resource disk cache keeps the transformed bitmap, so scrolling back does not
                // redo the rounding.
                BaseRequestOptions baseOptions = transformed.q(roundedCornersTransform, true).e(DiskCacheStrategy.d);
                Intrinsics.d(baseOptions, "RequestOptions()\n       …skCacheStrategy.RESOURCE)");
                RequestOptions options = (RequestOptions) baseOptions;
                RequestBuilder<Drawable> request = Glide.e(baseViewHolder.itemView.getContext()).n(record.getImage()).b(options);
                TransitionOptions transitionOptions = new DrawableTransitionOptions();
                // 300 ms cross-fade from placeholder to loaded image.
                DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory(300, false);
                transitionOptions.a = crossFadeFactory;
                request.F(transitionOptions).B((ImageView) baseViewHolder.getView(2131362612));
            } else {
                // Without text, the image stands alone and is loaded with all corners rounded at
                // 8dp.
                LogUtils.n1((ImageView) baseViewHolder.getView(2131362612), record.getImage(), 0, 0, false, false, AdaptUtils.dp2px(8.0f), false, false, 222);
            }
        } else {
            ViewExtKt.gone(baseViewHolder.getView(2131362612));
        }
    }
}
