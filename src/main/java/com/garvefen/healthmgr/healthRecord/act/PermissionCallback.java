/*
 * Turns a permission result into opening a picker for HealthFileUploadActivity. Mode 0 opens the
 * image gallery, and mode 1 opens the single-choice file picker with request code 10, which
 * onActivityResult handles. A denied result opens nothing.
 */
package com.garvefen.healthmgr.healthRecord.act;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

public final class PermissionCallback extends Lambda implements Function1 {
    /**
     * 0 or 1, as passed by initView; any other mode throws when invoked.
     */
    public final int mode;
    public final Object target;

    @Override
    public final Object invoke(Object granted) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (((Boolean) granted).booleanValue()) {
                HealthFileUploadActivity activity = (HealthFileUploadActivity) this.target;
                int i2 = HealthFileUploadActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                FilePickerConfig request = FilePickerManager.from(activity);
                request.enableSingleChoice();
                // Request code 10 matches the branch in onActivityResult that reads
                // FilePickerManager.obtainData.
                request.forResult(10);
            }
            return Unit.INSTANCE;
        } else if (!((Boolean) granted).booleanValue()) {
            return Unit.INSTANCE;
        } else {
            HealthFileUploadActivity.openImagePicker((HealthFileUploadActivity) this.target);
            return Unit.INSTANCE;
        }
    }

    public PermissionCallback(int i, Object obj) {
        super(1);
        this.mode = i;
        this.target = obj;
    }
}
