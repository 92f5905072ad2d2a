package com.garvefen.common.androidktx.core

import android.widget.TextView
import androidx.core.content.ContextCompat

/** Sets compound drawables (resource ids, 0 = none), each scaled to size x size px. */
fun TextView.sizeDrawable(size: Int, leftDrawable: Int = 0, topDrawable: Int = 0, rightDrawable: Int = 0, bottomDrawable: Int = 0) {
    // Order matches setCompoundDrawables (left, top, right, bottom); a missing resource gives
    // null.
    val ds = intArrayOf(leftDrawable, topDrawable, rightDrawable, bottomDrawable).map { res ->
        if (res == 0) null else ContextCompat.getDrawable(context, res)?.apply { setBounds(0, 0, size, size) }
    }
    // This call uses the bounds set above, so size 48 draws each icon at 48x48 px.
    setCompoundDrawables(ds[0], ds[1], ds[2], ds[3])
}
