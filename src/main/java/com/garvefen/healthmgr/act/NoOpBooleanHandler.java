/*
 * Provides one shared Kotlin one-argument callback that unboxes its argument as a Boolean,
 * discards it and returns Unit.
 */
package com.garvefen.healthmgr.act;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Share result callback that ignores the result.
 */
public final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    public NoOpBooleanHandler() {
        super(1);
    }

    /**
     * A non-Boolean argument throws ClassCastException, and a null argument throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
