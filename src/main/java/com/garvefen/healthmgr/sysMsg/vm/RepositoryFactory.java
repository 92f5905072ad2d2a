/*
 * Zero-argument function that builds a new MessageRepository each time it is invoked; its shared
 * INSTANCE is the initializer MessageViewModel passes to lazy.
 */
package com.garvefen.healthmgr.sysMsg.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import sysmsg.repository.MessageRepository;

public final class RepositoryFactory extends Lambda implements Function0 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MessageRepository();
    }
}
