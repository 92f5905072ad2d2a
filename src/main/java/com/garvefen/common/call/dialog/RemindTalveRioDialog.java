/*
 * Centered popup that shows a room name and a time, with confirm and cancel buttons. The roomTime
 * is formatted by r.g using the pattern "yyyy/MM/dd-HH:mm". The o() override styles the body and
 * fills both TextViews from the current field values. It then attaches RemindConfirmClickListener
 * and RemindCancelClickListener, and each is built with this dialog rather than with copies of its
 * fields.
 */
package com.garvefen.common.call.dialog;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;

import l.e.a.b.r;
import lib.common.core.call.dialog.RemindCancelClickListener;
import lib.common.core.call.dialog.RemindConfirmClickListener;
import lib.common.core.ui.shape.GradientShape;
import lib.common.core.ui.shape.TooltipPopup;

import m0.n;
import m0.t.b.l_2;
import m0.t.c.j;

public final class RemindTalveRioDialog extends CenterPopupView {

    public long roomTime;

    public String roomName;

    /**
     * Callback taking a Boolean. The `? super Boolean` parameter lets callers pass a function that
     * accepts any supertype of Boolean.
     */
    public l_2<? super Boolean, n> block;

    public RemindTalveRioDialog(Context context, long roomTime, String roomName, l_2<? super Boolean, n> block) {
        super(context);
        j.e(context, "context");
        j.e(roomName, "roomName");
        j.e(block, "block");
        this.roomTime = roomTime;
        this.roomName = roomName;
        this.block = block;
    }

    /**
     * Unchecked cast from the wildcard type to l_2<Boolean, n>. Calls through it still only pass
     * Booleans, which the stored function accepts because it takes a supertype of Boolean.
     */
    public final l_2<Boolean, n> getBlock() {
        return (l_2<Boolean, n>) this.block;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_remind_room;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    public final long getRoomTime() {
        return this.roomTime;
    }

    /**
     * The layout from getImplLayoutId must contain all five ids used here. dialog_body must be a
     * QMUIRelativeLayout and tvCancel a ShapeTextView, or the casts throw ClassCastException.
     */
    @Override
    public void o() {
        // Rounded gradient background with a white border for the dialog body
        RelativeLayout relativeLayout = (QMUIRelativeLayout) findViewById(R.id.dialog_body);
        Context context = relativeLayout.getContext();
        j.d(context, "context");
        j.e(context, "context");
        // Body shape: corner radius 10, a vertical gradient from color_d8e6ff to white at angle
        // 270, and a 1-wide white stroke, applied to dialog_body as a whole.
        TooltipPopup tooltipPopup = new TooltipPopup(context, null);
        tooltipPopup.cornerRadius(10);
        Context context2 = relativeLayout.getContext();
        j.d(context2, "context");
        j.e(context2, "context");
        GradientShape.Builder gradientBuilder = new GradientShape.Builder(context2, -1, null);
        gradientBuilder.startColor(R.color.color_d8e6ff);
        gradientBuilder.endColor(R.color.white);
        gradientBuilder.angle(270);
        tooltipPopup.gradient = gradientBuilder.build();
        tooltipPopup.stroke(1, R.color.white);
        tooltipPopup.applyTo(relativeLayout);
        TextView textView = (TextView) findViewById(R.id.roomTimeVal);
        // Reads roomTime when o() runs. The text is set once here and not refreshed by this class.
        textView.setText(r.g(this.roomTime, r.c("yyyy/MM/dd-HH:mm")));
        ((TextView) findViewById(R.id.roomTitVal)).setText(this.roomName);
        ((TextView) findViewById(R.id.tvConfirm)).setOnClickListener(new RemindConfirmClickListener(this));
        ((ShapeTextView) findViewById(R.id.tvCancel)).setOnClickListener(new RemindCancelClickListener(this));
    }

    public final void setBlock(l_2<? super Boolean, n> block) {
        j.e(block, "<set-?>");
        this.block = block;
    }

    /**
     * The setters change only the fields. Texts already bound by o() keep their old values until
     * o() runs again.
     */
    public final void setRoomName(String roomName) {
        j.e(roomName, "<set-?>");
        this.roomName = roomName;
    }

    public final void setRoomTime(long roomTime) {
        this.roomTime = roomTime;
    }
}
