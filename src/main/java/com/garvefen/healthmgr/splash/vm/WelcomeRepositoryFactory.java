/*
 * Zero-argument function object that returns a new TabModule on each invoke, serving as the lazy
 * initializer for WelcomeViewModel's repository.
 */
package com.garvefen.healthmgr.splash.vm;

import app.tab.request.TabModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WelcomeRepositoryFactory extends Lambda implements Function0 {
    public static final WelcomeRepositoryFactory instance = new WelcomeRepositoryFactory();

    public WelcomeRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TabModule();
    }
}
