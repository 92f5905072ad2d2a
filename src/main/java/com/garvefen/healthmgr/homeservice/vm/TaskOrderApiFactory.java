/*
 * Singleton Function0 whose invoke returns a new TaskRepository; TaskOrderViewModel passes it to a
 * Kotlin lazy, so the repository is built once, on first use.
 */
package com.garvefen.healthmgr.homeservice.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.data.livedata.TaskRepository;

public final class TaskOrderApiFactory extends Lambda implements Function0 {
    public static final TaskOrderApiFactory INSTANCE = new TaskOrderApiFactory();

    public TaskOrderApiFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TaskRepository();
    }
}
