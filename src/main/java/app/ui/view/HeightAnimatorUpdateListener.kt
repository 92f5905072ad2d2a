/*
 * Applies each animator frame as the view's height through setHeight and passes the frame's
 * fraction to the optional listener; the animator must produce Int values or the cast fails.
 */
package app.ui.view

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener(val view: View, val listener: ((Float) -> Unit)?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setHeight(animation.animatedValue as Int)
        listener?.invoke(animation.animatedFraction)
    }
}
