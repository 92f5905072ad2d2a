/*
 * Looks up colors and drawables by resource id through ContextCompat. The View and Fragment forms
 * get their context and pass the call on to the Context form, and the Fragment form uses
 * requireContext, so it throws when the fragment is not attached.
 */
package com.garvefen.common.androidktx.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.color(id: Int): Int = ContextCompat.getColor(this, id)

fun View.color(id: Int): Int = context.color(id)

fun Fragment.color(id: Int): Int = requireContext().color(id)

fun Context.drawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun View.drawable(id: Int): Drawable? = context.drawable(id)

fun Fragment.drawable(id: Int): Drawable? = requireContext().drawable(id)
