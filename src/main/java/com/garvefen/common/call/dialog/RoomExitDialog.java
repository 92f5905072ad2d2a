/*
 * Centered two-button popup whose listener decides what cancel and confirm mean. Its width comes
 * from the smaller of a.z() and a.y(), minus a fixed margin. o() shapes the cancel button with a
 * white fill, a color_dfdfdf stroke and radius 22. It gives the confirm button a color_7197fe to
 * color_4971ff gradient with the same radius. It then attaches RoomExitClickListener with index 0
 * and 1. The listener field is read at click time, so setListener takes effect for later clicks.
 */
package com.garvefen.common.call.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.R;

import l0.a.a.a.a;
import lib.common.core.ext.view.ViewVisibility;
import lib.common.core.ui.shape.GradientShape;
import lib.common.core.ui.shape.TooltipPopup;

import m0.t.c.j;

public final class RoomExitDialog extends CenterPopupView {

    public RoomExitListener listener;

    public interface RoomExitListener {
        void onCancel();

        void onConfirm();
    }

    public RoomExitDialog(Context context, RoomExitListener roomExitListener) {
        super(context);
        j.e(context, "context");
        this.listener = roomExitListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_exit;
    }

    public final RoomExitListener getListener() {
        return this.listener;
    }

    /**
     * For example, if a.z() returns 1080 and a.y() returns 2340, shortSide is 1080 and the result
     * is 1080 minus p0(context, 96f). Swapping the two values gives the same width.
     */
    @Override
    public int getPopupWidth() {
        // Shorter screen side, less a fixed margin
        int shortSide;
        Context context = getContext();
        int screenWidth = a.z();
        int screenHeight = a.y();
        if (screenWidth > screenHeight) {
            shortSide = screenHeight;
        } else {
            shortSide = screenWidth;
        }
        return shortSide - com.heytap.mcssdk.utils.a.p0(context, 96.0f);
    }

    @Override
    public void o() {
        TextView textView = (TextView) findViewById(R.id.btnCancel);
        Context context = l.c.a.a.a.I(textView, "context", "context");
        TooltipPopup tooltipPopup = new TooltipPopup(context, null);
        tooltipPopup.solidColor = R.color.white;
        tooltipPopup.stroke(1, R.color.color_dfdfdf);
        tooltipPopup.cornerRadius(22);
        tooltipPopup.applyTo(textView);
        j.d(textView, "");
        // The listener gets this dialog, not the current RoomExitListener, so it always uses
        // whatever setListener stored last.
        ViewVisibility.setClickListener(textView, new RoomExitClickListener(0, this));
        TextView textView2 = (TextView) findViewById(R.id.btnConfirm);
        Context context2 = l.c.a.a.a.I(textView2, "context", "context");
        TooltipPopup tooltipPopup2 = new TooltipPopup(context2, null);
        Context context3 = l.c.a.a.a.I(textView2, "context", "context");
        GradientShape.Builder gradientBuilder = new GradientShape.Builder(context3, -1, null);
        gradientBuilder.startColor(R.color.color_7197fe);
        gradientBuilder.endColor(R.color.color_4971ff);
        gradientBuilder.angle(270);
        tooltipPopup2.gradient = gradientBuilder.build();
        tooltipPopup2.cornerRadius(22);
        tooltipPopup2.applyTo(textView2);
        j.d(textView2, "");
        ViewVisibility.setClickListener(textView2, new RoomExitClickListener(1, this));
    }

    /**
     * The listener may be null. Cancel then only calls e(), and confirm does nothing.
     */
    public final void setListener(RoomExitListener roomExitListener) {
        this.listener = roomExitListener;
    }
}
