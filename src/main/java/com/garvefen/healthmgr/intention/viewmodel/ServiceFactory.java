/*
 * A stateless Function0 singleton used as the lazy initializer in IntentionViewModel; each invoke
 * builds a new IntentionRepository.
 */
package com.garvefen.healthmgr.intention.viewmodel;

import app.intention.data.IntentionRepository;

public final class ServiceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new IntentionRepository();
    }
}
