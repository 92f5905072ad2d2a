/*
 * Shows a centered popup that reminds the user of a room, with its start time and name on a
 * rounded gradient card and confirm and cancel buttons. The constructor stores the time, the name
 * and a callback taking a Boolean. onCreate styles the body, fills both text fields once, and
 * wires each button to a listener object built with this dialog, which can then reach the fields
 * through the getters.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.talverio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.click.RemindTalveRioCancelClickListener;
import app.dialog.click.RemindTalveRioConfirmClickListener;

public final class RemindTalveRioDialog extends CenterPopupView {
    public static final int DEFAULT_VALUE;

    /**
     * Epoch milliseconds, shown in the pattern yyyy/MM/dd-HH:mm. The text is set only in onCreate,
     * so a later setRoomTime does not change what a created popup shows.
     */
    public long roomTime;
    public String roomName;
    /**
     * Not invoked inside this class. It is exposed through getBlock and replaced through setBlock.
     */
    public Function1<? super Boolean, Unit> block;

    static {
        DEFAULT_VALUE = 0;
    }

    public RemindTalveRioDialog(Context context, long roomTime, String roomName, Function1<? super Boolean, Unit> block) {
        super(context);
        this.roomTime = roomTime;
        this.roomName = roomName;
        this.block = block;
    }

    public final Function1<Boolean, Unit> getBlock() {
        return (Function1<Boolean, Unit>) this.block;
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

    @Override
    protected void onCreate() {
        // The cast requires dialog_body in the layout to be a QMUIRelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout layout = (QMUIRelativeLayout) findViewById(R.id.dialog_body);
        ShapeBuilder shapeBuilder = new ShapeBuilder(layout.getContext(), null);
        shapeBuilder.setRadius(10);
        // vertical gradient background with a white border
        TagDrawable.ShapeConfigBuilder configBuilder = new TagDrawable.ShapeConfigBuilder(layout.getContext());
        configBuilder.setStartColor(R.color.color_d8e6ff);
        // The same white resource is the gradient's end colour and the border colour, so the card
        // fades into an edge of the same colour.
        int white = R.color.white;
        configBuilder.setEndColor(white);
        configBuilder.setAngle(270);
        // The gradient is assigned before applyTo, which draws radius, gradient and stroke onto
        // the layout together.
        shapeBuilder.gradient = configBuilder.build();
        shapeBuilder.setStroke(1, white);
        shapeBuilder.applyTo(layout);

        ((TextView) findViewById(R.id.roomTimeVal)).setText(TimeUtils.millis2String(this.roomTime, TimeUtils.getSafeDateFormat("yyyy/MM/dd-HH:mm")));
        ((TextView) findViewById(R.id.roomTitVal)).setText(this.roomName);
        ((TextView) findViewById(R.id.tvConfirm)).setOnClickListener(new RemindTalveRioConfirmClickListener(this));
        ((ShapeTextView) findViewById(R.id.tvCancel)).setOnClickListener(new RemindTalveRioCancelClickListener(this));
    }

    public final void setBlock(Function1<? super Boolean, Unit> block) {
        // Throws NullPointerException on null, whereas the constructor stores whatever it is
        // given.
        Intrinsics.checkNotNullParameter(block, "<set-?>");
        this.block = block;
    }

    public final void setRoomName(String roomName) {
        Intrinsics.checkNotNullParameter(roomName, "<set-?>");
        this.roomName = roomName;
    }

    public final void setRoomTime(long roomTime) {
        this.roomTime = roomTime;
    }
}
