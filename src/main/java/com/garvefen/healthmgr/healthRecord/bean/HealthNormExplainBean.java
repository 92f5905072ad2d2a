/*
 * Holds one row of a multi-type list: the item type chosen by the caller picks the row layout, and
 * the row carries an index entry and its interpretation from the check-project detail bean. The
 * type is fixed at construction, while both payload fields can be swapped later through the
 * setters.
 */
package com.garvefen.healthmgr.healthRecord.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class HealthNormExplainBean implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Row kinds reported by getItemType. The card and norm groups each have top, middle and bottom
     * positions, and 7 marks a norm row that is both top and bottom.
     */
    public static final int ITEM_CARD_TOP = 1;
    public static final int ITEM_CARD_MIDDLE = 2;
    public static final int ITEM_CARD_BOTTOM = 3;
    public static final int ITEM_NORM_TOP = 4;
    public static final int ITEM_NORM_MIDDLE = 5;
    public static final int ITEM_NORM_BOTTOM = 6;
    public static final int ITEM_NORM_TOP_BOTTOM = 7;
    private HealthCheckProDetailBean.Index index;
    private HealthCheckProDetailBean.Interpret interpret;
    private final int itemType;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HealthNormExplainBean(int itemType, HealthCheckProDetailBean.Index index, HealthCheckProDetailBean.Interpret interpret) {
        this.itemType = itemType;
        this.index = index;
        this.interpret = interpret;
    }

    public final HealthCheckProDetailBean.Index getIndex() {
        return this.index;
    }

    public final HealthCheckProDetailBean.Interpret getInterpret() {
        return this.interpret;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setIndex(HealthCheckProDetailBean.Index index) {
        this.index = index;
    }

    public final void setInterpret(HealthCheckProDetailBean.Interpret interpret) {
        this.interpret = interpret;
    }

    // Default-argument constructor: bits set in the mask replace the matching argument with null.
    public HealthNormExplainBean(int itemType, HealthCheckProDetailBean.Index index, HealthCheckProDetailBean.Interpret interpret, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears index and bit 4 clears interpretation, and itemType is always forwarded.
        // Example: mask 6 builds a row with the type only and both payloads null.
        this(itemType, (mask & 2) != 0 ? null : index, (mask & 4) != 0 ? null : interpret);
    }
}
