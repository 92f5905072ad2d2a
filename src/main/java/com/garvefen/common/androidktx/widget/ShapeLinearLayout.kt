package com.garvefen.common.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlin.properties.Delegates

/** LinearLayout with a shape background (layout attrs sll_solid, sll_stroke, sll_strokeWidth, sll_corner). */
open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    private fun shapeProp(v: Int) = Delegates.observable(v) { _, _, _ -> applyShape(solid, stroke, strokeWidth, corner) }

    var solid by shapeProp(0)
    var stroke by shapeProp(0)
    var strokeWidth by shapeProp(0)
    var corner by shapeProp(0)

    init {
        val a = XmlAttrs(context, attributeSet, "sll_solid", "sll_stroke", "sll_strokeWidth", "sll_corner")
        strokeWidth = a.dimen("sll_strokeWidth", 0)
        corner = a.dimen("sll_corner", 0)
        stroke = a.color("sll_stroke", 0)
        solid = a.color("sll_solid", 0)
        a.recycle()
    }
}
