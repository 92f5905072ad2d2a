package com.garvefen.common.androidktx.widget

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Background of a shape widget: fill, border and corner radius (px); nothing is set while both colors are 0. */
internal fun View.applyShape(solid: Int, stroke: Int, strokeWidth: Int, corner: Int) {
    if (solid == 0 && stroke == 0) return
    background = GradientDrawable().apply {
        setColor(solid)
        setStroke(strokeWidth, stroke)
        cornerRadius = corner.toFloat()
    }
}
