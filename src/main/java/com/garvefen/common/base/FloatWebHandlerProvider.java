/*
 * Function used by BaseFloatWebActivity's lazy delegate: each invoke returns a new Handler on the
 * main looper, and the lazy keeps the first one for that activity.
 */
package com.garvefen.common.base;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FloatWebHandlerProvider extends Lambda<Object> implements Function0<Object> {
    public static final FloatWebHandlerProvider instance = new FloatWebHandlerProvider();

    public FloatWebHandlerProvider() {
        // The arity of 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
