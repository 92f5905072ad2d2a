/*
 * Zero-argument function object that builds a new ShopModule on each invoke, used as the
 * initializer for a lazily created repository.
 */
package com.garvefen.healthmgr.obratra.vm;

import app.shop.request.ShopModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShopRepositoryFactory extends Lambda implements Function0 {
    public static final ShopRepositoryFactory instance = new ShopRepositoryFactory();

    public ShopRepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ShopModule();
    }
}
