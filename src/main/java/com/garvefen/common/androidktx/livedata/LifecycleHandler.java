/*
 * Binds a Handler to a lifecycle owner: the constructor registers it as an observer, and on the
 * owner's destroy event it discards all queued work and unregisters itself. The looper is picked
 * from a flag mask before the Handler is built.
 */
package com.garvefen.common.androidktx.livedata;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleHandler extends Handler implements LifecycleObserver {
    public final LifecycleOwner owner;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        // A null token matches every pending callback and message, so nothing posted here runs
        // after destroy.
        removeCallbacksAndMessages(null);
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();

            if (lifecycle != null) {
                // Unregistering drops the lifecycle's reference to this handler.
                lifecycle.removeObserver((LifecycleObserver) this);
                return;
            }
        }
    }

    /**
     * owner must be non-null, since its lifecycle is read without a check.
     */
    public LifecycleHandler(LifecycleOwner owner, Looper looper, int mask) {
        // The looper is resolved in a static helper because it must be ready before the superclass
        // constructor runs.
        super(selectLooper(looper, mask));
        this.owner = owner;
        /**
         * 各种生命周期监听
         */
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleObserver) this);
        }
    }

    // Mask bit 2 defaults the looper to the main looper; otherwise the given looper is used.
    private static Looper selectLooper(Looper looper, int i) {
        // Mask 3 has bit 2 set and picks the main looper; mask 1 leaves the passed looper.
        if ((i & 2) != 0) {
            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
            looper = mainLooper;
        }
        // With bit 2 clear, a null looper throws here.
        Intrinsics.checkNotNullParameter(looper, "looper");
        return looper;
    }
}
