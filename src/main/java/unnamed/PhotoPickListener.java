/*
 * Runs after a yes-or-no result for the upload screen. When the result is true, mode 0 opens
 * PictureSelector's gallery for one image and mode 1 opens the file picker in single-choice mode.
 * When it is false, neither mode does anything. The host must be an UploadInformationActivity.
 */
package unnamed;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import app.crop.GlideImageEngine;
import app.intention.upload.PictureResultCallback;
import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickListener extends Lambda implements Function1 {
    public final int mode;
    public final Object host;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast to Boolean, so any other type throws ClassCastException,
                // and a null argument throws NullPointerException when unboxed.
                if (((Boolean) obj).booleanValue()) {
                    UploadInformationActivity uploadInformationActivity = (UploadInformationActivity) this.host;
                    PictureResultCallback listener = new PictureResultCallback(uploadInformationActivity);
                    // Images only, at most one, BMP allowed, returned right after the single pick,
                    // and loaded through the Glide image engine. The result is delivered to a
                    // PictureResultCallback bound to the activity.
                    PictureSelector.create(uploadInformationActivity).openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).setMaxSelectNum(1)
                            .isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE).forResult(listener);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    FilePickerConfig config = FilePickerManager.INSTANCE.from((UploadInformationActivity) this.host);
                    config.enableSingleChoice();
                    // 10 is passed as the request code for the picker's result.
                    config.forResult(10);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public PhotoPickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }
}
