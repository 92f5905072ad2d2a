/*
 * Small View helpers for visibility, margins, size, height animation and click handling. The
 * layout helpers return the view so calls can be chained, and reassigning layoutParams makes the
 * view lay itself out again.
 */
package app.ui.view

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

/*** 通用View拓展
 */

fun View.invisible() {
    // INVISIBLE keeps the view's space in the layout, unlike hide, which uses GONE.
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * True only for VISIBLE; both INVISIBLE and GONE read as false.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Int.MAX_VALUE marks a margin to leave unchanged, so setMargins(topMargin = 8) changes only the
 * top margin. The cast throws if the view's params are not MarginLayoutParams.
 */
fun View.setMargins(
        leftMargin: Int = Int.MAX_VALUE,
        topMargin: Int = Int.MAX_VALUE,
        rightMargin: Int = Int.MAX_VALUE,
        bottomMargin: Int = Int.MAX_VALUE): View {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    if (leftMargin != Int.MAX_VALUE) params.leftMargin = leftMargin
    if (topMargin != Int.MAX_VALUE) params.topMargin = topMargin
    if (rightMargin != Int.MAX_VALUE) params.rightMargin = rightMargin
    if (bottomMargin != Int.MAX_VALUE) params.bottomMargin = bottomMargin
    layoutParams = params
    return this
}

/**
 * 对高度操作
 */
fun View.setHeight(height: Int): View {
    // A view with no params yet gets MATCH_PARENT width and WRAP_CONTENT height before the height
    // is set.
    val params = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.height = height
    this.layoutParams = params
    return this
}

fun View.setSize(width: Int, height: Int): View {
    val params = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    params.height = height
    this.layoutParams = params
    return this
}

/**
 * 执行高度变换动画
 */
fun View.animateHeight(height:Int, duration: Long = 400, listener: Animator.AnimatorListener?=null, update: ((Float) -> Unit)?=null){
    // Posting delays the start until the view has been laid out.
    post(AnimateHeightRunnable(this, height, listener, duration, update))
}

/** 点击扩展  */
@JvmField
var animating = false
/**
 * Like animating, this is a top-level flag, so one value is shared by every view in the process.
 */
@JvmField
var animationEnabled = false

fun View.onClick(action: View.() -> Unit) {
    setOnClickListener(ActionClickListener(action))
}

fun View.onClickWithView(action: (View) -> Unit) {
    setOnClickListener(ClickGuardListener(action, this))
}
