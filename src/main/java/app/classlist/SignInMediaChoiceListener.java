/*
 * Acts on a choice from the sign-in media popup. Index 0 requests CAMERA and STORAGE permissions
 * and hands the outcome to SignInCameraPermissionCallback. Index 1 opens an image-only gallery
 * whose result goes to SignInImageResultListener. Any other index does nothing.
 */
package app.classlist;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.common.course.act.ClassSignInActivity;

import app.core.PermissionRequester;
import app.crop.GlideImageEngine;
import com.lxj.xpopup.interfaces.OnSelectListener;
import kotlin.collections.CollectionsKt;

public final class SignInMediaChoiceListener implements OnSelectListener {
    public final ClassSignInActivity activity;

    public SignInMediaChoiceListener(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(int index, String label) {
        if (index == 0) {
            PermissionRequester.INSTANCE.startRequest(activity, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}),
                    new SignInCameraPermissionCallback(activity));
        } else if (index == 1) {
            // at most ten images in total
            int maxSelectNum = 10 - activity.getSelectedImages().size();
            // With 4 images already selected, the gallery allows 6 more. The in-gallery camera
            // tile is hidden, and isDirectReturnSingle returns at once when only a single pick is
            // allowed.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).isDisplayCamera(false)
                    .setMaxSelectNum(maxSelectNum).isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE)
                    .forResult(new SignInImageResultListener(activity));
        }
    }
}
