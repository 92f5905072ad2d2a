/*
 * Centered popup offering cancel, end meeting and leave meeting. onCreate styles the three buttons
 * alike, with a white fill, radius 22 and a stroke of width 1 in a per-button color, and gives
 * them ButtonClickHandlers with indexes 0, 1 and 2. Those handlers read the listener field at
 * click time, so setListener takes effect on the next click. With a null listener, a click does
 * nothing except the dismissal on cancel.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.talverio.R;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

public final class CloseRoomDialog extends CenterPopupView {
    /**
     * May be null; the three click handlers reach it through getListener.
     */
    public CloseRoomDialog.CloseListener listener;

    public CloseRoomDialog(Context context, CloseRoomDialog.CloseListener listener) {
        super(context);
        this.listener = listener;
    }

    public final CloseRoomDialog.CloseListener getListener() {
        return this.listener;
    }

    public final void setListener(CloseRoomDialog.CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_close;
    }

    @Override
    public int getPopupWidth() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Using the shorter screen side keeps the width right in either orientation; e.g. 1080 by
        // 2340 px at density 3 gives 1080 - 288 = 792 px.
        int unit1 = width > height ? height : width;
        int unit2 = ConvertUtils.dp2px(96.0F);
        return unit1 - unit2;
    }

    @Override
    protected void onCreate() {
        TextView btnCancel = (TextView)this.findViewById(R.id.btnCancel);
        // Each button gets its own ShapeBuilder from that button's context; only the stroke color
        // differs between the three.
        Context cancelContext = UiHelper.contextOfTextView(btnCancel, "context", "context");
        ShapeBuilder cancelShape = new ShapeBuilder(cancelContext, null);
        int white = R.color.white;
        cancelShape.backgroundColor = white;
        cancelShape.setStroke(1, R.color.color_dfdfdf);
        cancelShape.setRadius(22);
        cancelShape.applyTo(btnCancel);
        ViewExtKt.onClickWithView(btnCancel, new ButtonClickHandler(0, this));
        TextView closeRoom = (TextView)this.findViewById(R.id.closeRoom);
        Context closeContext = UiHelper.contextOfTextView(closeRoom, "context", "context");
        ShapeBuilder closeShape = new ShapeBuilder(closeContext, null);
        closeShape.backgroundColor = white;
        closeShape.setStroke(1, R.color.color_fb4924);
        closeShape.setRadius(22);
        closeShape.applyTo(closeRoom);
        ViewExtKt.onClickWithView(closeRoom, new ButtonClickHandler(1, this));
        TextView exitRoom = (TextView)this.findViewById(R.id.exitRoom);
        Context exitContext = UiHelper.contextOfTextView(exitRoom, "context", "context");
        ShapeBuilder exitShape = new ShapeBuilder(exitContext, null);
        exitShape.backgroundColor = white;
        exitShape.setStroke(1, R.color.color_477EFE);
        exitShape.setRadius(22);
        exitShape.applyTo(exitRoom);
        ViewExtKt.onClickWithView(exitRoom, new ButtonClickHandler(2, this));
    }

    public interface CloseListener {
        void onCancel();

        void onCloseRoom();

        void onExitRoom();
    }

}
