/*
 * Callback that receives a Boolean and, when it is true, opens an image picker for the class data
 * screen. When it is false it does nothing. Action 0 opens the gallery for a single image and
 * action 1 opens the camera. Each delivers its result to a listener built around the same
 * ClassDataActivity.
 */
package unnamed;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.common.course.act.ClassDataActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.classlist.ClassDataImageSelectListener;
import app.classlist.ClassDataPictureCallback;
import app.crop.GlideImageEngine;

public final class ClassDataImagePickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object activity;

    public ClassDataImagePickHandler(int action, Object activity) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                // A null argument throws on unboxing, so the caller must pass a non-null Boolean.
                if ((Boolean) obj) {
                    ClassDataActivity classDataActivity = (ClassDataActivity) this.activity;
                    int defaultValue = ClassDataActivity.defaultValue;
                    Objects.requireNonNull(classDataActivity);
                    // The gallery is limited to one image with BMP allowed. It shows no camera
                    // tile in the grid, returns directly on a single pick and loads images through
                    // Glide. The pick goes to ClassDataImageSelectListener.
                    PictureSelector.create(classDataActivity).openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).setMaxSelectNum(1)
                            .isDisplayCamera(false).isDirectReturnSingle(true)
                            .setImageEngine(GlideImageEngine.instance)
                            .forResult(new ClassDataImageSelectListener(classDataActivity));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Boolean) obj) {
                    PictureSelector.create((ClassDataActivity) this.activity).openCamera(SelectMimeType.ofImage())
                            .forResult(new ClassDataPictureCallback((ClassDataActivity) this.activity));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Action values other than 0 and 1 throw a NullPointerException.
                throw null;
            }
        }
    }
}
