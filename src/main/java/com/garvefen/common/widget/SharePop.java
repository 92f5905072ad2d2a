/*
 * A bottom popup with two share targets. The constructor stores a required ShareCallback. onCreate
 * finds iv_share_wx and iv_share_pyq in popup_share_wx and gives each a ShareClickListener, with
 * index 0 and 1. A click dismisses the popup and calls shareToWx or shareToMoments. The listener
 * fetches the callback through getShareCallBack at click time, so a callback set later with
 * setShareCallBack is the one used.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class SharePop extends BottomPopupView {
    public ShareCallback shareCallBack;

    public final ShareCallback getShareCallBack() {
        return this.shareCallBack;
    }

    public final void setShareCallBack(ShareCallback shareCallBack) {
        Intrinsics.checkNotNullParameter(shareCallBack, "<set-?>");
        this.shareCallBack = shareCallBack;
    }

    @Override
    public int getImplLayoutId() {
        return R$layout.popup_share_wx;
    }

    @Override
    protected void onCreate() {
        ImageView iv = (ImageView)this.findViewById(R$id.iv_share_wx);
        Intrinsics.checkNotNullExpressionValue(iv, "iv_share_wx");
        // Index 0 must line up with the shareToWx branch of ShareClickListener's switch.
        ViewExtKt.onClick(iv, new ShareClickListener(0, this));
        ImageView pyqIv = (ImageView)this.findViewById(R$id.iv_share_pyq);
        Intrinsics.checkNotNullExpressionValue(pyqIv, "iv_share_pyq");
        ViewExtKt.onClick(pyqIv, new ShareClickListener(1, this));
    }

    /**
     * Provided by the caller, and run after the popup is dismissed.
     */
    public interface ShareCallback{
        void shareToWx();
        void shareToMoments();
    }

    public SharePop(Context context , ShareCallback shareCallBack) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareCallBack, "shareCallBack");
        // A non-null callback is required here, since both icons call it without a null check.
        this.shareCallBack = shareCallBack;
    }
}
