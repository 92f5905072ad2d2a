/*
 * Models one row of a service report list, which is either a title row with a name or a normal row
 * wrapping one report record; the fixed item type tells them apart. firstItem is a mutable flag
 * kept with the row, and the masked constructor defaults it to false.
 */
package com.garvefen.healthmgr.healthRecord.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ServiceUiItemBean implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * The two row kinds passed in as itemType. titleName must be non-null for both kinds, even a
     * normal row.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_NORMAL = 1;
    private String titleName;
    private final int itemType;
    private ServiceReportListBean.Record itemBean;
    private boolean firstItem;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ServiceUiItemBean(int itemType, String titleName, ServiceReportListBean.Record itemBean, boolean firstItem) {
        Intrinsics.checkNotNullParameter(titleName, "titleName");
        this.itemType = itemType;
        this.titleName = titleName;
        this.itemBean = itemBean;
        this.firstItem = firstItem;
    }

    public final boolean getFirstItem() {
        return this.firstItem;
    }

    public final ServiceReportListBean.Record getItemBean() {
        return this.itemBean;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final String getTitleName() {
        return this.titleName;
    }

    public final void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public final void setItemBean(ServiceReportListBean.Record itemBean) {
        this.itemBean = itemBean;
    }

    public final void setTitleName(String titleName) {
        Intrinsics.checkNotNullParameter(titleName, "<set-?>");
        this.titleName = titleName;
    }

    // Default-argument constructor: bits set in the mask replace the matching argument with its default.
    public ServiceUiItemBean(int itemType, String titleName, ServiceReportListBean.Record itemBean, boolean firstItem, int mask, DefaultConstructorMarker marker) {
        // Bit 4 nulls itemBean and bit 8 sets firstItem to false; itemType and titleName are
        // always forwarded. Example: mask 12 gives a row with only its type and title.
        this(itemType, titleName, (mask & 4) != 0 ? null : itemBean, (mask & 8) != 0 ? false : firstItem);
    }
}
