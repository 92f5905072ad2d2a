/*
 * Shows a centered confirmation popup for leaving a room, with an outlined white cancel button and
 * a gradient confirm button. Both buttons send clicks to RoomExitButtonClickHandler, told apart by
 * an index of 0 or 1. The handler receives this dialog, so it can reach the Listener stored here.
 * The width depends on the screen's shorter side, so the popup keeps one width in either
 * orientation.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.talverio.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

public final class RoomExitDialog extends CenterPopupView {

    /**
     * Neither the constructor nor setListener checks this for null.
     */
    public Listener listener;

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public RoomExitDialog(Context context, Listener listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_exit;
    }

    public final Listener getListener() {
        return this.listener;
    }

    @Override
    public int getPopupWidth() {
        // Example: a 1080 by 2340 px screen at density 3 gives 96 dp = 288 px, so the width is
        // 1080 - 288 = 792 px in portrait and in landscape.
        return Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) - ConvertUtils.dp2px(96.0f);
    }

    @Override
    protected void onCreate() {
        TextView cancelView = (TextView) findViewById(R.id.btnCancel);
        ShapeBuilder cancelShape = new ShapeBuilder(UiHelper.contextOfTextView(cancelView, "context", "context"), null);
        cancelShape.backgroundColor = R.color.white;
        cancelShape.setStroke(1, R.color.color_dfdfdf);
        cancelShape.setRadius(22);
        cancelShape.applyTo(cancelView);
        Intrinsics.checkNotNullExpressionValue(cancelView, "");
        // Index 0 selects the cancel action in RoomExitButtonClickHandler and must stay paired
        // with this button.
        ViewExtKt.onClick(cancelView, new RoomExitButtonClickHandler(0, this));
        TextView confirmView = (TextView) findViewById(R.id.btnConfirm);
        ShapeBuilder confirmShape = new ShapeBuilder(UiHelper.contextOfTextView(confirmView, "context", "context"), null);
        TagDrawable.ShapeConfigBuilder gradientBuilder = new TagDrawable.ShapeConfigBuilder(UiHelper.contextOfTextView(confirmView, "context", "context"));
        gradientBuilder.setStartColor(R.color.member_color_btn_start);
        gradientBuilder.setEndColor(R.color.member_color_btn_end);
        gradientBuilder.setAngle(270);
        confirmShape.gradient = gradientBuilder.build();
        // Radius 22 matches the cancel button, so both buttons share the same rounded outline.
        confirmShape.setRadius(22);
        confirmShape.applyTo(confirmView);
        Intrinsics.checkNotNullExpressionValue(confirmView, "");
        // Index 1 tells this button apart from the cancel button's 0 inside the shared handler.
        ViewExtKt.onClick(confirmView, new RoomExitButtonClickHandler(1, this));
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }
}
