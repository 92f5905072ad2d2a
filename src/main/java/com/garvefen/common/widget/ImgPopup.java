/*
 * Centered popup that loads one image from url into iv_img and closes through tv_close, which also
 * finishes the hosting activity. getMaxWidth lets it grow to the full screen width.
 */
package com.garvefen.common.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.App;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;

import app.audio.player.RoundedCornersTransform;
import app.ui.view.ViewExtKt;

import kotlin.Unit;

public final class ImgPopup extends CenterPopupView {
    public final Activity activity;
    public String url;

    public ImgPopup(Activity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_img;
    }

    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    protected void onCreate() {
        // With a null or empty url no request is made, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(this.url)) {
            RoundedCornersTransform transform = new RoundedCornersTransform(App.getContext(), 7);
            // The corner flags are static on the transform class
            RoundedCornersTransform.squareTopLeft = false;
            // Because the flags are static, these values also apply to any other
            // RoundedCornersTransform drawn later in the process.
            RoundedCornersTransform.squareTopRight = false;
            RoundedCornersTransform.squareBottomLeft = true;
            RoundedCornersTransform.squareBottomRight = true;
            // DiskCacheStrategy.NONE means the image is fetched again each time the popup opens.
            RequestOptions options = new RequestOptions().transform(transform).diskCacheStrategy(DiskCacheStrategy.NONE);
            // The request is tied to the application context, so it follows the application's
            // lifecycle rather than the popup's.
            RequestBuilder<Bitmap> request = Glide.with(App.getContext()).asBitmap().load(this.url).apply(options);
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    ((ImageView) ImgPopup.this.findViewById(R.id.iv_img)).setImageBitmap(resource);
                }
            });
        }
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.tv_close);
        // Dismisses the popup, then finishes the activity unless it is null or already finishing.
        ViewExtKt.onClickWithView(shapeTextView, view -> {
            dismiss();
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
            return Unit.INSTANCE;
        });
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
