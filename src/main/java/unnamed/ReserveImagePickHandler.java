/*
 * Callback that receives a Boolean and, only when it is true, starts one of three pickers for the
 * reservation fragment. Action 0 takes a photo with the camera, action 1 picks one image from the
 * gallery, and action 2 opens a single-choice file picker. The first two hand their result to
 * callback objects built around the same fragment.
 */
package unnamed;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.crop.GlideImageEngine;
import app.homeservice.ui.ReserveImageResultCallback;
import app.homeservice.ui.ReservePhotoCallback;

public final class ReserveImagePickHandler extends Lambda implements Function1 {
    public final int action;
    public final Object fragment;

    public ReserveImagePickHandler(int action, Object fragment) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                if ((Boolean) obj) {
                    // The camera selector is created from the fragment's context, while the
                    // gallery branch creates it from the fragment itself.
                    PictureSelector.create(((ReserveFragment) fragment).getContext())
                            .openCamera(SelectMimeType.ofImage())
                            .forResult(new ReservePhotoCallback((ReserveFragment) fragment));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Boolean) obj) {
                    ReserveFragment reserveFragment = (ReserveFragment) fragment;
                    int defaultValue = ReserveFragment.DEFAULT_VALUE;
                    Objects.requireNonNull(reserveFragment);
                    // The gallery allows one image with BMP included. It shows no camera tile,
                    // returns directly on a single pick and uses Glide for loading. The image goes
                    // to ReserveImageResultCallback.
                    PictureSelector.create(reserveFragment).openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(new PictureSelectorStyle()).isDisplayCamera(false).isBmp(true)
                            .setMaxSelectNum(1).isDirectReturnSingle(true)
                            .setImageEngine(GlideImageEngine.Holder.INSTANCE)
                            .forResult(new ReserveImageResultCallback(reserveFragment));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((Boolean) obj) {
                    FilePickerConfig request = FilePickerManager.INSTANCE.from((ReserveFragment) fragment);
                    request.enableSingleChoice();
                    // The file picker result comes back under request code 10, which is the value
                    // whatever receives the result has to check for.
                    request.forResult(10);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Other action values throw a NullPointerException.
                throw null;
            }
        }
    }
}
