/*
 * Handles the choice in a two-option sheet on the group message screen. Position 0 requests
 * camera, microphone and storage permissions and hands the outcome to a GroupMsgCameraLambda.
 * Position 1 opens the image gallery. Any other position does nothing.
 */
package app.classlist;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import app.crop.GlideImageEngine;
import app.core.PermissionRequester;
import com.lxj.xpopup.interfaces.OnSelectListener;
import kotlin.collections.CollectionsKt;

public final class ClassSendGroupMsgPickListener implements OnSelectListener {
    public final ClassSendGroupMsgActivity activity;

    public ClassSendGroupMsgPickListener(final ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(final int position, final String text) {
        final ClassSendGroupMsgActivity classSendGroupMsgActivity = this.activity;
        final int default_INDEX = ClassSendGroupMsgActivity.DEFAULT_INDEX;
        // Option 0 asks for the camera permissions first; option 1 picks images from the gallery.
        if (position != 0) {
            if (position == 1) {
                // Only the remaining room is selectable: with 3 image paths already held, up to 10
                // - 3 = 7 more can be picked. The gallery hides its camera tile, and results go to
                // GroupMsgPictureCallback.
                PictureSelector.create(classSendGroupMsgActivity).openGallery(SelectMimeType.ofImage()).setSelectorUIStyle(new PictureSelectorStyle()).isBmp(true).setMaxSelectNum(10 - classSendGroupMsgActivity.getImagePaths().size()).isDisplayCamera(false).isDirectReturnSingle(true).setImageEngine(GlideImageEngine.Holder.INSTANCE).forResult(new GroupMsgPictureCallback(classSendGroupMsgActivity));
            }
        }
        else {
            // Permissions are named by plain strings that PermissionRequester interprets.
            final String[] array = { "CAMERA", "MICROPHONE", "STORAGE" };
            PermissionRequester.INSTANCE.startRequest(classSendGroupMsgActivity, CollectionsKt.mutableListOf(array), new GroupMsgCameraLambda(classSendGroupMsgActivity));
        }
    }
}
