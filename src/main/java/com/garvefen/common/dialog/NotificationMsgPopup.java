/*
 * Shows a popup as wide as the screen with a title and a description text, both copied from fields
 * into the layout's two ShapeTextView views once in onCreate. The setters only replace the fields,
 * so a change made after onCreate has run does not reach the views already showing.
 */
package com.garvefen.common.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.PositionPopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;


import kotlin.jvm.internal.Intrinsics;

public final class NotificationMsgPopup extends PositionPopupView {
    public String tips;
    public String title;

    public NotificationMsgPopup(Context context, String title, String tips) {
        super(context);
        this.title = title;
        this.tips = tips;
    }

    @Override
    protected void onCreate() {
        ((ShapeTextView) findViewById(com.garvefen.basic_unit.R.id.tvTitle)).setText(this.title);
        ((ShapeTextView) findViewById(com.garvefen.basic_unit.R.id.tvDesc)).setText(this.tips);
    }

    @Override
    public int getImplLayoutId() {
        return com.garvefen.basic_unit.R.layout.popup_notification_msg;
    }

    @Override
    public int getPopupWidth() {
        // Width follows the current screen width from ScreenUtils, so the popup spans the whole
        // screen horizontally.
        return ScreenUtils.getScreenWidth();
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        // Throws on null, while the constructor stores whatever it is given without a check.
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getTips() {
        return this.tips;
    }

    public final void setTips(String tips) {
        Intrinsics.checkNotNullParameter(tips, "<set-?>");
        this.tips = tips;
    }
}
