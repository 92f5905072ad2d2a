/*
 * Supplies the RoomRemote for MeetNetViewModel's lazy delegate: the shared no-argument INSTANCE
 * builds a new RoomRemote on each invoke.
 */
package com.garvefen.talverio.call.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.room.source.RoomRemote;

public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new RoomRemote();
    }

    public ServiceFactory() {
        super(0);
    }
}
