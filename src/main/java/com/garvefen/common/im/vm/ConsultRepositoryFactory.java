/*
 * Supplies a new ConsultRepository each time it is invoked, as a zero-argument Kotlin function;
 * ImServiceViewModel hands the shared INSTANCE to its lazy repository holder.
 */
package com.garvefen.common.im.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.consult.repo.ConsultRepository;

public final class ConsultRepositoryFactory extends Lambda implements Function0 {
    public static final ConsultRepositoryFactory INSTANCE = new ConsultRepositoryFactory();

    @Override
    public Object invoke() {
        return new ConsultRepository();
    }

    public ConsultRepositoryFactory() {
        super(0);
    }
}
