/*
 * Popup telling the user that friends cannot be invited right now, with a title chosen from
 * haveEquity and haveEquityTimes. onCreate sets the title, paints the body and confirm button with
 * gradient shapes, and wires both buttons to ClickAction. The confirm button (index 0) dials the
 * configured service number and closes the dialog, and the close icon (index 1) only closes it.
 */
package com.garvefen.healthmgr.recommend.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;

public final class NoPowerDialog extends CenterPopupView {
    /**
     * Whether the user has the invite right; it is read only in onCreate, so a setter call after
     * creation does not change the title.
     */
    public boolean haveEquity;
    /**
     * Remaining invite count; it is consulted only when haveEquity is true, and any value of 0 or
     * below counts as none left.
     */
    public int haveEquityTimes;

    /**
     * Context used to build the shape drawables in onCreate.
     */
    public final Context mContext;

    public final Context getMContext() {
        return this.mContext;
    }

    public final boolean getHaveEquity() {
        return this.haveEquity;
    }

    public final void setHaveEquity(boolean haveEquity) {
        this.haveEquity = haveEquity;
    }

    public final int getHaveEquityTimes() {
        return this.haveEquityTimes;
    }

    public final void setHaveEquityTimes(int haveEquityTimes) {
        this.haveEquityTimes = haveEquityTimes;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558722;
    }

    @Override
    public void onCreate() {
        // Example: haveEquity false gives the no-permission title whatever the count is, true with
        // 0 gives the no-invites-left title, and true with 3 leaves the layout's own title
        // unchanged.
        if (!haveEquity) {
            ((TextView) this.findViewById(R.id.dialogTitle)).setText("暂未获得邀请好友权限");
        } else if (haveEquityTimes <= 0) {
            ((TextView) this.findViewById(R.id.dialogTitle)).setText("已经没有邀请好友次数");
        }

        QMUIRelativeLayout dialogBody = (QMUIRelativeLayout) this.findViewById(R.id.dialogBody);
        Context bodyContext = getMContext();
        Intrinsics.checkNotNullParameter(bodyContext, "context");
        // The gradient must be assigned before applyTo so that it becomes part of the drawable
        // applied to the body.
        ShapeBuilder bodyShape = new ShapeBuilder(bodyContext, null);
        Context bodyConfigContext = getMContext();
        Intrinsics.checkNotNullParameter(bodyConfigContext, "context");
        TagDrawable.ShapeConfigBuilder bodyConfig = new TagDrawable.ShapeConfigBuilder(bodyConfigContext);
        // Start and end colour values with angle 270 define the body gradient; the button below
        // uses different colours, angle 180 and a radius of 24.
        bodyConfig.setStartColor(2131099832);
        bodyConfig.setEndColor(2131100301);
        bodyConfig.setAngle(270);
        bodyShape.gradient = bodyConfig.build();
        bodyShape.applyTo(dialogBody);
        TextView confirmBtn = (TextView) this.findViewById(R.id.confirmBtn);
        Context btnContext = getMContext();
        Intrinsics.checkNotNullParameter(btnContext, "context");
        ShapeBuilder btnShape = new ShapeBuilder(btnContext, null);
        Context btnConfigContext = getMContext();
        Intrinsics.checkNotNullParameter(btnConfigContext, "context");
        TagDrawable.ShapeConfigBuilder btnConfig = new TagDrawable.ShapeConfigBuilder(btnConfigContext);
        btnConfig.setStartColor(2131099785);
        btnConfig.setEndColor(2131099770);
        btnConfig.setAngle(180);
        btnShape.gradient = btnConfig.build();
        btnShape.setRadius(24);
        btnShape.applyTo(confirmBtn);
        // Fails fast if the layout has no confirm button, before a listener is attached to it.
        Intrinsics.checkNotNullExpressionValue(confirmBtn, "");
        // Each ClickAction holds this dialog so that its invoke can dismiss it after the click.
        ViewExtKt.onClickWithView(confirmBtn, new ClickAction(0, this));
        ImageView dialogClose = (ImageView) this.findViewById(R.id.dialog_close);
        Intrinsics.checkNotNullExpressionValue(dialogClose, "dialog_close");
        ViewExtKt.onClickWithView(dialogClose, new ClickAction(1, this));
    }

    /**
     * Fields can still be changed through the setters until onCreate reads them.
     */
    public NoPowerDialog(Context mContext, boolean haveEquity, int haveEquityTimes) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.haveEquity = haveEquity;
        this.haveEquityTimes = haveEquityTimes;
    }


}
