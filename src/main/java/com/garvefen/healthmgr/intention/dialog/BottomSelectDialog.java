/*
 * A bottom popup offering cancel, btnPdf and btnPhoto. onCreate finds the three views in the
 * layout named by getImplLayoutId and attaches BottomSelectClickListener with types 0, 1 and 2.
 * The two option listeners call back through selectListener.
 */
package com.garvefen.healthmgr.intention.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;

import app.ui.view.ViewExtKt;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class BottomSelectDialog extends BottomPopupView {


    /**
     * Both arguments must be non-null; the listener is stored here, so the click handlers wired in
     * onCreate find it set.
     */
    public BottomSelectDialog(Context mContext, OnSelectListener selectListener) {
        super(mContext);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectListener, "selectListener");
        this.selectListener = selectListener;
    }

    /**
     * Public and mutable; the setter rejects null, but direct writes to the field skip that check.
     */
    public OnSelectListener selectListener;
    public final OnSelectListener getSelectListener() {
        return this.selectListener;
    }
    
    public final void setSelectListener(OnSelectListener selectListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectListener, "<set-?>");
        this.selectListener = selectListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_intention_upload_bottomselect;
    }

    @Override
    public void onCreate() {
        TextView btnCancel = findViewById(R.id.btnCancel);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        ViewExtKt.onClickWithView(btnCancel, new BottomSelectClickListener(0, BottomSelectDialog.this));

        LinearLayout btnPdf = findViewById(R.id.btnPdf);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnPdf, "btnPdf");
        ViewExtKt.onClickWithView(btnPdf, new BottomSelectClickListener(1, BottomSelectDialog.this));

        LinearLayout btnPhoto = findViewById(R.id.btnPhoto);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnPhoto, "btnPhoto");
        ViewExtKt.onClickWithView(btnPhoto, new BottomSelectClickListener(2, BottomSelectDialog.this));

    }
}
