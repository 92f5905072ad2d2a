/*
 * Centered popup that shows a guide image loaded from url and reports back through an optional
 * ExecuteStatusCallback. The url has to be set before o runs. When url is non-empty, o starts an
 * image request delivered to GuideImageTarget and attaches a GuideClickListener to the tv_img
 * view. f runs the parent's f and then notifies the callback if one is set.
 */
package com.garvefen.healthmgr.splash.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.splash.guide.GuideClickListener;
import app.splash.guide.GuideImageTarget;
import dialog.queue.ExecuteStatusCallback;
import app.ui.view.ViewExtKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R$id;

import kotlin.jvm.internal.Intrinsics;

public final class FullGuideDialog extends CenterPopupView {

    /**
     * Image address read by o; loading is skipped when it is null or empty.
     */
    public String url;

    /**
     * Optional listener; when null, f only runs the parent's behaviour.
     */
    public ExecuteStatusCallback executeStatusCallBack;

    protected FullGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return 2131558961;
    }

    @Override
    public void f() {
        super.f();
        // Read into a local before the null check, so the same instance is checked and called.
        ExecuteStatusCallback executeStatusCallback = this.executeStatusCallBack;
        if (executeStatusCallback != null) {
            executeStatusCallback.onExecuted();
        }
    }

    public final ExecuteStatusCallback getExecuteStatusCallBack() {
        return this.executeStatusCallBack;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public void o() {
        String imageUrl = this.url;
        Intrinsics.e(imageUrl, "url");
        // TextUtils.isEmpty treats null and empty alike, so without a url no request is made and
        // tv_img gets no click handler.
        if (!TextUtils.isEmpty(imageUrl)) {
            RequestBuilder glideRequest = Glide.e(App.getAppContext()).f().C(imageUrl);
            // The request result goes to GuideImageTarget, which receives this dialog.
            glideRequest.A(new GuideImageTarget(this), null, glideRequest, Executors.a);
            ShapeTextView shapeTextView = (ShapeTextView) findViewById(R$id.tv_img);
            Intrinsics.d(shapeTextView, "tv_img");
            ViewExtKt.onClick(shapeTextView, new GuideClickListener(this));
        }
    }

    public final void setExecuteStatusCallBack(ExecuteStatusCallback callback) {
        this.executeStatusCallBack = callback;
    }

    public final void setUrl(String url) {
        Intrinsics.e(url, "<set-?>");
        this.url = url;
    }
}
