/*
 * Describes one row of a service report detail list. getItemType tells the list adapter which of
 * eight row layouts to use, and the other fields carry the data for that row: a title, an advice
 * content, uploaded materials, an audio clip, a doctor remark, closing text or a pair of
 * recommended services. titleName and endContent are kept non-null by checks in the main
 * constructor and their setters, while every other object field may be null. The masked
 * constructor lets callers omit the optional payloads, and spanSize is passed through as given.
 */
package com.garvefen.healthmgr.healthRecord.bean;

import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ServiceReportDetailUiBean implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Row kinds 0 to 7, which the caller passes as itemType. getItemType returns the value as
     * given.
     */
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_SOUND = 1;
    public static final int ITEM_TITLE_TEXT = 2;
    public static final int ITEM_TITLE_FILE = 3;
    public static final int ITEM_DOCTOR = 4;
    public static final int ITEM_SERVICE = 5;
    public static final int ITEM_TEXT = 6;
    public static final int ITEM_FILE = 7;
    private String titleName;
    private ServiceReportDetailBean.EstimateAdvise.Content content;
    private List<UploadFileBean> materials;
    private AudioBean audioBean;
    private ServiceReportDetailBean.DoctorRemark doctorRemark;
    private String endContent;
    /**
     * Two recommended services are held side by side, so one row can carry a left entry and a
     * right entry.
     */
    private ServiceReportDetailBean.RecommendService leftRecommendService;
    private ServiceReportDetailBean.RecommendService rightRecommendService;
    private final int itemType;
    /**
     * Mutable span value, set by the constructor and by setSpanSize. Unlike itemType, it can
     * change after the row is built.
     */
    private int spanSize;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ServiceReportDetailUiBean(int itemType, String titleName, ServiceReportDetailBean.EstimateAdvise.Content content, List<UploadFileBean> materials, AudioBean audioBean, ServiceReportDetailBean.DoctorRemark doctorRemark, String endContent, ServiceReportDetailBean.RecommendService leftRecommendService, ServiceReportDetailBean.RecommendService rightRecommendService, int spanSize) {
        // Both strings must be non-null. A null throws before any field is assigned, so no row is
        // returned with a null title or end text.
        Intrinsics.checkNotNullParameter(titleName, "titleName");
        Intrinsics.checkNotNullParameter(endContent, "endContent");
        this.itemType = itemType;
        this.titleName = titleName;
        this.content = content;
        this.materials = materials;
        this.audioBean = audioBean;
        this.doctorRemark = doctorRemark;
        this.endContent = endContent;
        this.leftRecommendService = leftRecommendService;
        this.rightRecommendService = rightRecommendService;
        this.spanSize = spanSize;
    }

    public final AudioBean getAudioBean() {
        return this.audioBean;
    }

    public final ServiceReportDetailBean.EstimateAdvise.Content getContent() {
        return this.content;
    }

    public final ServiceReportDetailBean.DoctorRemark getDoctorRemark() {
        return this.doctorRemark;
    }

    public final String getEndContent() {
        return this.endContent;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final ServiceReportDetailBean.RecommendService getLeftRecommendService() {
        return this.leftRecommendService;
    }

    public final List<UploadFileBean> getMaterials() {
        return this.materials;
    }

    public final ServiceReportDetailBean.RecommendService getRightRecommendService() {
        return this.rightRecommendService;
    }

    public final int getSpanSize() {
        return this.spanSize;
    }

    public final String getTitleName() {
        return this.titleName;
    }

    public final void setAudioBean(AudioBean audioBean) {
        this.audioBean = audioBean;
    }

    public final void setContent(ServiceReportDetailBean.EstimateAdvise.Content content) {
        this.content = content;
    }

    public final void setDoctorRemark(ServiceReportDetailBean.DoctorRemark doctorRemark) {
        this.doctorRemark = doctorRemark;
    }

    public final void setEndContent(String endContent) {
        // Same rule as the constructor: endContent may change, but never to null.
        Intrinsics.checkNotNullParameter(endContent, "<set-?>");
        this.endContent = endContent;
    }

    public final void setLeftRecommendService(ServiceReportDetailBean.RecommendService leftRecommendService) {
        this.leftRecommendService = leftRecommendService;
    }

    public final void setMaterials(List<UploadFileBean> materials) {
        this.materials = materials;
    }

    public final void setRightRecommendService(ServiceReportDetailBean.RecommendService rightRecommendService) {
        this.rightRecommendService = rightRecommendService;
    }

    public final void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public final void setTitleName(String titleName) {
        Intrinsics.checkNotNullParameter(titleName, "<set-?>");
        this.titleName = titleName;
    }

    // Default-argument constructor: bits set in the mask replace the matching argument with its default.
    public ServiceReportDetailUiBean(int itemType, String titleName, ServiceReportDetailBean.EstimateAdvise.Content content, List list, AudioBean audioBean, ServiceReportDetailBean.DoctorRemark doctorRemark, String endContent, ServiceReportDetailBean.RecommendService leftRecommendService, ServiceReportDetailBean.RecommendService rightRecommendService, int spanSize, int mask, DefaultConstructorMarker marker) {
        // itemType, titleName and spanSize have no default and are forwarded whatever the mask.
        // Bit 64 gives endContent a non-null empty string, so the main constructor's check still
        // passes. Example: mask 4 + 8 + 16 = 28 nulls content, materials and audioBean and keeps
        // the rest.
        this(itemType, titleName, (mask & 4) != 0 ? null : content, (mask & 8) != 0 ? null : list, (mask & 16) != 0 ? null : audioBean, (mask & 32) != 0 ? null : doctorRemark, (mask & 64) != 0 ? "" : endContent, (mask & 128) != 0 ? null : leftRecommendService, (mask & 256) != 0 ? null : rightRecommendService, spanSize);
    }
}
