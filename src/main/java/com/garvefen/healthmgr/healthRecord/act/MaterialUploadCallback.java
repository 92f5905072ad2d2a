/*
 * Receives the end of one file upload and writes the outcome into the matching entry of
 * HealthFileUploadActivity.uploadFiles. Each instance is bound to the id that uploadSelectedFile
 * gave the entry, so it finds the entry by id, not by position. On success the entry gets state 2
 * plus the uploaded file's URL, name and type, which submit later turns into materials; on failure
 * it gets state 3. In both cases the adapter redraws the changed row.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.bean.Material;
import com.garvefen.healthmgr.intention.bean.UploadFileBean;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.core.oss.UploadCallback;

public final class MaterialUploadCallback implements UploadCallback {
    /**
     * Millisecond timestamp that serves as the entry's id.
     */
    public final long fileId;
    public final HealthFileUploadActivity owner;

    public MaterialUploadCallback(long fileId, HealthFileUploadActivity activity) {
        this.fileId = fileId;
        this.owner = activity;
    }

    @Override
    public void onUploadProgress(float progress) {
    }

    @Override
    public void onUploadFinished(boolean success, Material material) {
        // Separate index counters for the success loop and the failure loop.
        int i = 0;
        int i2 = 0;
        if (success) {
            com.blankj.utilcode.util.LogUtils.e("资料上传成功----更新UI---更新id" + this.fileId + "---");
            //循环 查询得出符合需计算的 对象
            HealthFileUploadActivity activity = this.owner;
            long fileId = this.fileId;
            // If the entry was removed before the upload ended, no id matches and nothing changes.
            for (Object obj : activity.uploadFiles) {
                int nextIndex = i2 + 1;
                if (i2 >= 0) {
                    UploadFileBean uploadFileBean = (UploadFileBean) obj;
                    com.blankj.utilcode.util.LogUtils.e("资料上传成功----查询列表中的---id" + uploadFileBean.getId() + "---");

                    if (uploadFileBean.getId() == fileId) {
                        uploadFileBean.setState(2);
                        // A null material or a null URL makes checkNotNull throw at this point.
                        String file_url = material == null ? null : material.getFile_url();
                        Intrinsics.checkNotNull(file_url);
                        uploadFileBean.setFileNetPath(file_url);
                        uploadFileBean.setFileName(material.getFile_name());
                        uploadFileBean.setFileType(material.getFile_type());
                        // The adapter position is the list index plus one when a header layout
                        // exists, so index 1 becomes position 2.
                        activity.getAdapter().notifyItemChanged(activity.getAdapter().hasHeaderLayout() ? i2 + 1 : i2);
                    }
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                i2 = nextIndex;
            }

        } else {
            //文件上传失败
            HealthFileUploadActivity activity2 = this.owner;
            long fileId2 = this.fileId;
            for (Object obj2 : activity2.uploadFiles) {
                int nextIndex = i + 1;
                if (i >= 0) {
                    UploadFileBean uploadFileBean2 = (UploadFileBean) obj2;
                    if (uploadFileBean2.getId() == fileId2) {
                        // State 3 marks the failure; submit treats any entry after index 0 whose
                        // state is not 2 as not ready.
                        uploadFileBean2.setState(3);
                        activity2.getAdapter().notifyItemChanged(activity2.getAdapter().hasHeaderLayout() ? i + 1 : i);
                    }
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                i = nextIndex;
            }
        }
    }
}
