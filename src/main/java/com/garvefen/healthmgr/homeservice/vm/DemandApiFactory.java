/*
 * Stateless singleton Function0 whose invoke builds a new BookingRepository on each call; it
 * serves as the initializer of a Kotlin lazy, so each owner gets one repository on first access.
 */
package com.garvefen.healthmgr.homeservice.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.data.livedata.BookingRepository;

public final class DemandApiFactory extends Lambda implements Function0 {
    public static final DemandApiFactory INSTANCE = new DemandApiFactory();

    public DemandApiFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BookingRepository();
    }
}
