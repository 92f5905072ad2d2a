package com.garvefen.common.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.properties.Delegates

/** TextView with a shape background (layout attrs stv_solid, stv_stroke, stv_strokeWidth, stv_corner). */
open class ShapeTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyleAttr) {

    private fun shapeProp(v: Int) = Delegates.observable(v) { _, _, _ -> applyShape(mSolid, mStroke, mStrokeWidth, mCorner) }

    var mSolid by shapeProp(0)
    var mStroke by shapeProp(0)
    var mStrokeWidth by shapeProp(0)
    var mCorner by shapeProp(0)

    init {
        val a = XmlAttrs(context, attributeSet, "stv_solid", "stv_stroke", "stv_strokeWidth", "stv_corner")
        mStrokeWidth = a.dimen("stv_strokeWidth", 0)
        mCorner = a.dimen("stv_corner", 0)
        mStroke = a.color("stv_stroke", 0)
        mSolid = a.color("stv_solid", 0)
        a.recycle()
    }
}
