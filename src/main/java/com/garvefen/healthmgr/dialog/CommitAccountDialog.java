/*
 * Shows a centered popup with an image loaded from a URL and a close button. The close button
 * dismisses the popup and also finishes the hosting activity. onCreate starts an asynchronous
 * Glide bitmap load, with rounded top corners and no disk cache, and sets the bitmap on the image
 * view when it arrives. An empty URL skips the load and leaves the image view as the layout
 * defines it.
 */
package com.garvefen.healthmgr.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.audio.player.RoundedCornersTransform;
import app.ui.view.ViewExtKt;

/**
 * 显示图片的弹框，关闭时一并结束所在页面
 */

public final class CommitAccountDialog extends CenterPopupView {

    public CommitAccountDialog(Context context, String url) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public int getMaxWidth() {
        // Lets the popup be as wide as the whole window.
        return XPopupUtils.getWindowWidth(this.getContext());
    }

    @Override
    public int getImplLayoutId() {
        return 2131558699;
    }

    public String url;

    @Override
    protected void onCreate() {

        if (!TextUtils.isEmpty(url)) {
            // The transform gets a radius of 7. The four flags below are static, so they are set
            // on the class rather than on this instance; they leave the top corners rounded and
            // the bottom corners square.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(App.getAppContext(), 7);
            RoundedCornersTransform.squareTopLeft = false;
            RoundedCornersTransform.squareTopRight = false;
            RoundedCornersTransform.squareBottomLeft = true;
            RoundedCornersTransform.squareBottomRight = true;


            // DiskCacheStrategy.NONE keeps Glide from writing or reading a disk copy, so each show
            // fetches the image behind the URL again unless memory still holds it.
            RequestOptions baseOptions = new RequestOptions().transform(roundedCornersTransform).diskCacheStrategy(DiskCacheStrategy.NONE);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       …y(DiskCacheStrategy.NONE)");
            RequestOptions requestOptions = baseOptions;


            // The application context ties the request to the app's lifecycle rather than the
            // activity's, so the load is not cancelled when the page stops.
            RequestBuilder<Bitmap> glideRequest = Glide.with(App.getAppContext())
                    .asBitmap()
                    .load(url)
                    .apply(requestOptions);

            glideRequest.into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap bitmap = resource;

                    Intrinsics.checkNotNullParameter(bitmap, "resource");
                    ((ImageView) CommitAccountDialog.this.findViewById(R.id.iv_img)).setImageBitmap(bitmap);

                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });

        }


        // Runs when the close view is clicked. It dismisses first and then finishes the activity
        // unless it is already finishing, so closing the popup also leaves the page. The popup's
        // context must be an Activity for the cast to succeed.
        class CloseClickHandler extends Lambda implements Function1 {
            public Object invoke(Object it) {
                Intrinsics.checkNotNullParameter((View) it, "it");
                CommitAccountDialog.this.dismiss();
                Activity activity = (Activity) CommitAccountDialog.this.getContext();
                if (activity != null && !activity.isFinishing()) {

                    activity.finish();
                }
                return Unit.INSTANCE;
            }

            CloseClickHandler() {
                super(1);
            }
        }

        ShapeTextView closeView = (ShapeTextView) this.findViewById(R.id.tv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "tv_close");

        ViewExtKt.onClickWithView(closeView, new CloseClickHandler());
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
