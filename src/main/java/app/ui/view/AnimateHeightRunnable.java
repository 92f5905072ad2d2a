/*
 * Animates a view's height from its current height to a target over a given duration when run. The
 * start height is read when run executes, not at construction, so an unmeasured view starts from
 * 0. Each frame goes to HeightAnimatorUpdateListener together with the optional update action, and
 * the optional AnimatorListener is attached before start.
 */
package app.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimateHeightRunnable implements Runnable {
    @Override
    public final void run() {
        View $this$animateHeight = this.view;
        int targetHeight = this.targetHeight;
        Animator.AnimatorListener listener = this.listener;
        long duration = this.duration;
        Function1 updateAction = this.updateAction;
        Intrinsics.checkNotNullParameter($this$animateHeight, "$this_animateHeight");
        // Example: a view 120 px tall with targetHeight 300 animates through integer values from
        // 120 up to 300.
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{$this$animateHeight.getHeight(), targetHeight});
        //创建一个值动画对象，从view当前高度变化到目标高度
        animator.addUpdateListener(new HeightAnimatorUpdateListener($this$animateHeight, updateAction));
        //给动画加上监听，方便绑定外部事件
        if (listener != null) {
            animator.addListener(listener);
        }

        // The duration must be set before start() for it to apply to this run.
        animator.setDuration(duration);
        animator.start();
        //开始变化
    }

    public final View view;

    public final int targetHeight;

    public final Animator.AnimatorListener listener;

    public final long duration;

    public final Function1 updateAction;

    public AnimateHeightRunnable(View view, int targetHeight, Animator.AnimatorListener listener, long duration, Function1 updateAction) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.listener = listener;
        this.duration = duration;
        this.updateAction = updateAction;
    }

}
