/*
 * LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically itself; its four-argument constructor allows creation from XML
 * attributes.
 */
package com.garvefen.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLayoutManager extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    public MyLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
