/*
 * Centered two-button confirmation popup. Title, content and both button labels sit in fields, set
 * through the constructor or setters, and are copied into the views only in onCreate. onCreate
 * also styles the buttons, giving confirm a gradient with radius 22 and cancel a stroked outline,
 * and gives this dialog to ConfirmOkClickListener and ConfirmCancelClickListener. The confirm and
 * cancel listener fields can be set directly, through their setters or through the static
 * setListeners.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.talverio.R;

import app.dialog.click.ConfirmCancelClickListener;
import app.dialog.click.ConfirmOkClickListener;
import app.support.UiHelper;

/**
 * 通用Alert
 */
public final class ConfirmDialog extends CenterPopupView {

    public String title;
    public String content;
    public String cancelVal;
    public String confirmVal;
    /**
     * May be null, for example after setListeners is called with bit 1 of defaults set.
     */
    public OnConfirmListener confirmListener;
    public OnCancelListener cancelListener;

    public ConfirmDialog(Context context, String tit, String cont, String cancelVal, String confirmVal) {
        super(context);
        this.title = tit;
        this.content = cont;
        this.cancelVal = cancelVal;
        this.confirmVal = confirmVal;
    }

    public final String getTit() {
        return this.title;
    }

    public final void setTit(String title) {
        this.title = title;
    }

    public final String getCont() {
        return this.content;
    }

    public final void setCont(String content) {
        this.content = content;
    }

    public final String getCancelVal() {
        return this.cancelVal;
    }

    public final void setCancelVal(String cancelVal) {
        this.cancelVal = cancelVal;
    }

    public final String getConfirmVal() {
        return this.confirmVal;
    }

    public final void setConfirmVal(String confirmVal) {
        this.confirmVal = confirmVal;
    }

    public final OnConfirmListener getConfirmListener() {
        return this.confirmListener;
    }

    public final void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final OnCancelListener getCancelListener() {
        return this.cancelListener;
    }

    public final void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Static helper that writes both listener fields on an existing dialog, overwriting what they
     * held.
     */
    public static void setListeners(ConfirmDialog dialog, OnConfirmListener confirmListener, OnCancelListener cancelListener, int defaults) {
        // Bit 1 of defaults drops the given confirm listener: defaults 1 or 3 leaves
        // confirmListener null, while 0 or 2 keeps it.
        if ((defaults & 1) != 0) {
            confirmListener = null;
        }

        int cancelDefault = defaults & 2;

        // 取消监听始终被置空
        dialog.cancelListener = null;
        dialog.confirmListener = confirmListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_confirm;
    }

    @Override
    public int getPopupWidth() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Width is the shorter screen side less 96 dp; e.g. a 720 by 1600 px screen at density 2
        // gives 720 - 192 = 528 px.
        int unit1 = width > height ? height : width;
        int unit2 = ConvertUtils.dp2px(96.0F);
        return unit1 - unit2;
    }

    @Override
    protected void onCreate() {

        TextView titleView = (TextView) this.findViewById(R.id.title);
        titleView.setText(this.title);
        TextView contentView = (TextView) this.findViewById(R.id.content);
        contentView.setText(this.content);

        //确定按钮样式设置
        TextView tvConfirm = this.findViewById(R.id.tvConfirm);
        ShapeBuilder shapeBuilderConfirm = new ShapeBuilder(UiHelper.contextOfTextView(tvConfirm, "context", "context"), null);
        shapeBuilderConfirm.setRadius(22);

        // A second builder makes the gradient from member_color_btn_start to member_color_btn_end
        // at angle 270, which is stored on the confirm shape before applyTo.
        TagDrawable.ShapeConfigBuilder shapeConfigBuilderConfirm = new TagDrawable.ShapeConfigBuilder(UiHelper.contextOfTextView(tvConfirm, "context", "context"));
        shapeConfigBuilderConfirm.setStartColor(R.color.member_color_btn_start);
        shapeConfigBuilderConfirm.setEndColor(R.color.member_color_btn_end);
        shapeConfigBuilderConfirm.setAngle(270);
        shapeBuilderConfirm.gradient = shapeConfigBuilderConfirm.build();
        shapeBuilderConfirm.applyTo(tvConfirm);

        //取消按钮样式设置
        TextView tvCancel = this.findViewById(R.id.tvCancel);
        ShapeBuilder shapeBuilderCancel = new ShapeBuilder(UiHelper.contextOfTextView(tvCancel, "context", "context"), null);
        shapeBuilderCancel.setRadius(22);
        shapeBuilderCancel.setStroke(1, R.color.color_ededed);
        shapeBuilderCancel.applyTo(tvCancel);


        // The same ids are looked up again, so these are the buttons styled above; their labels
        // come from cancelVal and confirmVal.
        TextView cancelText = (TextView) this.findViewById(R.id.tvCancel);
        cancelText.setText(this.cancelVal);
        TextView confirmText = (TextView) this.findViewById(R.id.tvConfirm);
        confirmText.setText(this.confirmVal);
        //点击事件
        TextView cancelButton = (TextView) this.findViewById(R.id.tvCancel);
        // Each click listener is built with this dialog instance.
        cancelButton.setOnClickListener(new ConfirmCancelClickListener(this));
        TextView confirmButton = (TextView) this.findViewById(R.id.tvConfirm);
        confirmButton.setOnClickListener((new ConfirmOkClickListener(this)));
    }


    public static final int DEFAULT = 0 ;
}
