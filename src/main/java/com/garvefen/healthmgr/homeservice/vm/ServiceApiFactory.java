/*
 * Singleton Function0 whose invoke builds a new ServiceRepository each time; JkServiceViewModel
 * wraps it in a Kotlin lazy, so one repository is made per view model.
 */
package com.garvefen.healthmgr.homeservice.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.data.livedata.ServiceRepository;

public final class ServiceApiFactory extends Lambda implements Function0 {
    public static final ServiceApiFactory INSTANCE = new ServiceApiFactory();

    public ServiceApiFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ServiceRepository();
    }
}
