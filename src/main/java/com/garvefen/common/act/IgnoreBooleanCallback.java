/*
 * A one-argument Kotlin function that unboxes a Boolean, discards it and returns Unit; the shared
 * INSTANCE can be reused everywhere.
 */
package com.garvefen.common.act;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreBooleanCallback extends Lambda implements Function1 {
    public final static IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }

    public IgnoreBooleanCallback() {
        super(1);
    }
}
