/*
 * Shows a bottom sheet with three choices and a cancel button. Each choice calls the
 * OnSelectListener with a code and a label, then dismisses; cancel only dismisses. A single
 * ClickHandler class serves all four buttons, and the index fixed when each handler is built picks
 * its branch.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import com.lxj.xpopup.interfaces.OnSelectListener;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;

import app.ui.view.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class SelectFileDialog extends BottomPopupView {
    /**
     * Must be non-null at construction; every choice branch calls it directly.
     */
    public OnSelectListener selectListener;

    public SelectFileDialog(Context context, OnSelectListener selectListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        this.selectListener = selectListener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558738;
    }

    @Override
    public void onCreate() {
        View view2 = this.findViewById(R.id.btn_take);
        Intrinsics.checkNotNullExpressionValue(view2, "btn_take");
        // Handler indexes follow button order, but the codes sent to the listener do not: btn_take
        // sends 0, btn_file sends 2 and btn_photo sends 1. Listeners must therefore match on the
        // code, not on button position.
        ViewExtKt.onClick(view2, new ClickHandler(0, this));

        View view3 = this.findViewById(R.id.btn_file);
        Intrinsics.checkNotNullExpressionValue(view3, "btn_file");
        ViewExtKt.onClick(view3, new ClickHandler(1, this));

        View view4 = this.findViewById(R.id.btn_photo);
        Intrinsics.checkNotNullExpressionValue(view4, "btn_photo");
        ViewExtKt.onClick(view4, new ClickHandler(2, this));

        View view5 = this.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(view5, "cancel");
        ViewExtKt.onClick(view5, new ClickHandler(3, this));
    }

    private static final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        public final int index;
        public final Object owner;

        /**
         * The listener runs before dismiss, so it is called while the sheet is still showing.
         */
        @Override
        public final Unit invoke(View view) {
            int i = this.index;
            if (i == 0) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((SelectFileDialog) this.owner).selectListener.onSelect(0, "拍照");
                ((SelectFileDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i == 1) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((SelectFileDialog) this.owner).selectListener.onSelect(2, "文件");
                ((SelectFileDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter(view, "it");
                ((SelectFileDialog) this.owner).selectListener.onSelect(1, "图片");
                ((SelectFileDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else if (i == 3) {
                // Cancel never reaches the listener, so a caller receives no callback when the
                // user backs out.
                Intrinsics.checkNotNullParameter(view, "it");
                ((SelectFileDialog) this.owner).dismiss();
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        }

        /**
         * owner is the dialog, and it is cast back on each click; arity 1 matches the single View
         * argument.
         */
        public ClickHandler(int i, Object obj) {
            super(1);
            this.index = i;
            this.owner = obj;
        }
    }
}
