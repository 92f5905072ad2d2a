/*
 * Centered notice popup with a title, a content text and one confirm button. The title and content
 * fields reach their views only in onCreate, and the button receives a NoticeDismissClickListener
 * built with this dialog.
 */
package com.garvefen.talverio.call.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.talverio.R;

import app.dialog.click.NoticeDismissClickListener;

/**
 * 通用Alert
 */
public final class NoticeDialog extends CenterPopupView {

    public String title;
    public String content;

    public NoticeDialog(Context context, String tit, String cont) {
        super(context);
        this.title = tit;
        this.content = cont;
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

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_room_notice;
    }

    @Override
    public int getPopupWidth() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Same sizing as the confirmation dialog, the shorter screen side minus 96 dp; e.g. 1080 -
        // 288 = 792 px at density 3.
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
        // tvConfirm is cast to ShapeTextView, so the layout must declare it with that type or the
        // cast fails.
        ShapeTextView tvConfirm = (ShapeTextView) this.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new NoticeDismissClickListener(this));
    }


    public static final int DEFAULT = 0;
}
