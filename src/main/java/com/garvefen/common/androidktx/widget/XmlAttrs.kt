package com.garvefen.common.androidktx.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads a widget's custom layout attributes by name from the app's declared attrs, so the widgets
 * need no generated styleable; an attribute the app does not declare reads as its default.
 */
class XmlAttrs(context: Context, set: AttributeSet?, vararg names: String) {
    private val index = HashMap<String, Int>()
    private val ta: TypedArray?

    init {
        // Attributes are looked up by name at runtime. Id 0 means the app declares no such attr,
        // so that name is dropped.
        val ids = names.map { it to context.resources.getIdentifier(it, "attr", context.packageName) }
            .filter { it.second != 0 }.sortedBy { it.second }
        ids.forEachIndexed { i, p -> index[p.first] = i }
        // With no AttributeSet (a view built in code) or no declared names, ta stays null and
        // every read returns its default.
        ta = if (set == null || ids.isEmpty()) null else context.obtainStyledAttributes(set, ids.map { it.second }.toIntArray())
    }

    private fun <R> read(name: String, def: R, get: TypedArray.(Int) -> R): R {
        val i = index[name] ?: return def
        val ta = ta ?: return def
        // hasValue makes an attribute missing from the layout return def, not the TypedArray's own
        // fallback.
        return if (ta.hasValue(i)) ta.get(i) else def
    }

    fun color(name: String, def: Int) = read(name, def) { getColor(it, def) }
    fun dimen(name: String, def: Int) = read(name, def) { getDimensionPixelSize(it, def) }
    fun number(name: String, def: Int) = read(name, def) { getInt(it, def) }
    fun string(name: String) = read<String?>(name, null) { getString(it) }
    fun drawable(name: String) = read(name, null) { getDrawable(it) }
    /**
     * Call this only after the last read, because a recycled TypedArray cannot be read.
     */
    fun recycle() = ta?.recycle()
}
