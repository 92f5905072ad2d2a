/*
 * Shows a titled bottom sheet that lists products in a single-column grid. The constructor only
 * stores the title and list. onCreate fills the title, builds a ProContainAdapter over that same
 * list, attaches a span-size lookup and a click listener that receives this dialog, and then binds
 * the adapter to serviceRv. Height is capped by getMaxHeight.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ProContainAdapter;
import com.garvefen.healthmgr.obratra.bean.Product;

import java.util.List;

import app.homeservice.dialog.ProductClickListener;
import app.homeservice.dialog.SpanSizeProvider;

import com.blankj.utilcode.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProContainBottomDialog extends BottomPopupView {
    public String title;
    public List<Product> content;
    /**
     * Stays null until onCreate assigns it; before then, getMAdapter throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public ProContainAdapter mAdapter;
    public static final int DEFAULT_VALUE = 0;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final List<Product> getContent() {
        return this.content;
    }

    /**
     * Only swaps the stored reference; an adapter already built in onCreate keeps the list it was
     * given.
     */
    public final void setContent(List<Product> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.content = list;
    }

    public final ProContainAdapter getMAdapter() {
        ProContainAdapter proContainAdapter = this.mAdapter;
        if (proContainAdapter != null) {
            return proContainAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final void setMAdapter(ProContainAdapter proContainAdapter) {
        Intrinsics.checkNotNullParameter(proContainAdapter, "<set-?>");
        this.mAdapter = proContainAdapter;
    }

    public ProContainBottomDialog(Context context, String str, List<Product> list) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "content");
        this.title = str;
        this.content = list;
    }

    @Override
    public int getImplLayoutId() {
        return 2131558726;
    }

    @Override
    public void onCreate() {
        View tvTitle = findViewById(R.id.tvTitle);
        ((TextView) tvTitle).setText(this.title);

        View serviceRv = findViewById(R.id.serviceRv);
        ((RecyclerView) serviceRv).setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is created on every onCreate and stored through the setter, so the
        // getMAdapter calls below cannot hit the uninitialised case.
        setMAdapter(new ProContainAdapter(0, this.content, 1));
        getMAdapter().setGridSpanSizeLookup(SpanSizeProvider.instance);
        getMAdapter().setOnItemClickListener(new ProductClickListener(this));
        ((RecyclerView) serviceRv).setAdapter(getMAdapter());
    }

    @Override
    public int getMaxHeight() {
        // For a screen height of 2400 this caps the sheet at 1704, which is 1704.0 truncated.
        return (int) (ScreenUtils.getScreenHeight() * 0.71);
    }
}
