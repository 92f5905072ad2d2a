/*
 * Shows a bottom sheet with a title and a body text, both stored by the constructor and copied
 * into their views only in onCreate. Setting either one after that does not change what is
 * displayed. Height is capped at half the screen.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProIntroBottomDialog extends BottomPopupView {
    public String title;
    public String content;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    /**
     * Both strings must be non-null here, and each setter enforces the same rule.
     */
    public ProIntroBottomDialog(Context context, String str, String str2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "content");
        this.title = str;
        this.content = str2;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558727;
    }

    @Override
    public int getMaxHeight() {
        // For a screen height of 1921, the product 960.5 is truncated to 960.
        return (int) (ScreenUtils.getScreenHeight() * 0.5);
    }

    @Override
    public void onCreate() {
        View tvTitle = findViewById(R.id.tvTitle);
        ((TextView) tvTitle).setText(this.title);

        View tvContent = findViewById(R.id.tvContent);
        ((TextView) tvContent).setText(this.content);
    }
}
