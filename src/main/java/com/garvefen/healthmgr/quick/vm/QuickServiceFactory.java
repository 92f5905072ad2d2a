/*
 * Supplies a new ApiHolder through a zero-argument Kotlin function, so it can be passed straight
 * to a lazy initializer.
 */
package com.garvefen.healthmgr.quick.vm;

import app.di.ApiHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickServiceFactory extends Lambda<ApiHolder> implements Function0<ApiHolder> {
    public static final QuickServiceFactory INSTANCE = new QuickServiceFactory();

    public QuickServiceFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public ApiHolder invoke() {
        return new ApiHolder();
    }
}
