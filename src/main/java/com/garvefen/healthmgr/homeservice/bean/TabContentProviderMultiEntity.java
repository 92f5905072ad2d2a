/*
 * Holds one mutable int module type for a tab content entry, set by the constructor and
 * replaceable through the setter. TYPE_BANNER names the value 1, and the nested Companion holds no
 * state.
 */
package com.garvefen.healthmgr.homeservice.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabContentProviderMultiEntity {
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_BANNER = 1;
    private int moduleType;

    public TabContentProviderMultiEntity(int moduleType) {
        this.moduleType = moduleType;
    }

    public final int getModuleType() {
        return moduleType;
    }


    public final void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }


    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
