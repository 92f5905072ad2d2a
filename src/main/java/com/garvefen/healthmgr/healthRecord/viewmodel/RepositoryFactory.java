/*
 * Zero-argument Kotlin function that builds a new HealthRecordApiProvider; HealthRecordViewModel
 * passes the shared INSTANCE to lazy, so the function runs once per view model.
 */
package com.garvefen.healthmgr.healthRecord.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.healthrecord.source.HealthRecordApiProvider;

public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HealthRecordApiProvider();
    }
}
