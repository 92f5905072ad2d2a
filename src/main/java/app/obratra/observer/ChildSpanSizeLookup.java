/*
 * Tells the grid how many columns each row of the child fragment takes by reading the span size
 * stored on that row's bean.
 */
package app.obratra.observer;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.garvefen.healthmgr.obratra.fragment.ObraTraChildFragment;

/**
 * Looks up grid span sizes from the rows built in ObraTraChildObserver.
 */
public final class ChildSpanSizeLookup implements GridSpanSizeLookup {
    public final ObraTraChildFragment fragment;

    public ChildSpanSizeLookup(ObraTraChildFragment obraTraChildFragment) {
        this.fragment = obraTraChildFragment;
    }

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int i, int i2) {
        ObraTraChildFragment obraTraChildFragment = this.fragment;
        return obraTraChildFragment.productList.get(i2).getSpanSize();
    }
}
