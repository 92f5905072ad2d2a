/*
 * Receives a permission result as a Boolean for the health file upload activity in target. When it
 * is granted, kind 0 opens the image picker through the activity's static openImagePicker and kind
 * 1 opens a single-choice file picker; a denied result does nothing, and any other kind throws a
 * NullPointerException.
 */
package unnamed;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Permission results of the health file upload screen; a granted permission opens the picker.
 */
public final class HealthFileUploadHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public HealthFileUploadHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a non-null Boolean; unboxing null throws a NullPointerException.
                if (((Boolean) obj).booleanValue()) {
                    HealthFileUploadActivity.openImagePicker((HealthFileUploadActivity) this.target);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    HealthFileUploadActivity activity = (HealthFileUploadActivity) this.target;
                    FilePickerConfig request = FilePickerManager.INSTANCE.from(activity);
                    request.enableSingleChoice();
                    // 10 is the request code handed to the file picker along with the
                    // single-choice setting.
                    request.forResult(10);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
