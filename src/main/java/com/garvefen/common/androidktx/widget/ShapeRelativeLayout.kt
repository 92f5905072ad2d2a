package com.garvefen.common.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.properties.Delegates

/** RelativeLayout with a shape background (layout attrs srl_solid, srl_stroke, srl_strokeWidth, srl_corner). */
class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attributeSet, defStyleAttr) {

    private fun shapeProp(v: Int) = Delegates.observable(v) { _, _, _ -> applyShape(solid, stroke, strokeWidth, corner) }

    var solid by shapeProp(0)
    var stroke by shapeProp(0)
    var strokeWidth by shapeProp(0)
    var corner by shapeProp(0)

    init {
        val a = XmlAttrs(context, attributeSet, "srl_solid", "srl_stroke", "srl_strokeWidth", "srl_corner")
        strokeWidth = a.dimen("srl_strokeWidth", 0)
        corner = a.dimen("srl_corner", 0)
        stroke = a.color("srl_stroke", 0)
        solid = a.color("srl_solid", 0)
        a.recycle()
    }
}
