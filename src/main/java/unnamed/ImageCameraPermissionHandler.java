/*
 * Acts on a permission result passed as a Boolean for the ImageCameraFragment in target. When
 * granted, kind 0 opens PictureSelector's gallery for a single image, with BMP files allowed,
 * Glide as the image engine, a single pick returned at once and the result delivered to
 * ImagePickCallback. When granted, kind 1 starts CameraActivity from the fragment's host activity.
 * A denied result does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.common.act.CameraActivity;
import com.garvefen.common.im.fragment.ImageCameraFragment;

import app.consult.ui.ImagePickCallback;
import app.crop.GlideImageEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Permission results of the image/camera menu: kind 0 opens the gallery, kind 1 the camera.
 */
public final class ImageCameraPermissionHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ImageCameraPermissionHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    PictureSelector.create((ImageCameraFragment) this.target).openGallery(SelectMimeType.ofImage()).setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).setMaxSelectNum(1).isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE).forResult(new ImagePickCallback());
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Context activity = ((ImageCameraFragment) this.target).getActivity();
                    // A fragment that is no longer attached has no activity, so the camera is
                    // simply not started.
                    if (activity != null) {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
