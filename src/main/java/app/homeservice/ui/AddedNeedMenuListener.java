/*
 * Handles a choice from a selection popup in the added-need fragment. It asks the shared
 * PermissionRequester for permissions and hands over a PictureSelectClick that carries the chosen
 * index and the fragment. Index 0 asks for camera and storage, and indexes 1 and 2 ask for storage
 * only.
 */
package app.homeservice.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;

import app.core.PermissionRequester;
import unnamed.PictureSelectClick;

public final class AddedNeedMenuListener implements OnSelectListener {
    public final AddedNeedFragment fragment;

    public AddedNeedMenuListener(AddedNeedFragment addedNeedFragment) {
        this.fragment = addedNeedFragment;
    }

    @Override // OnSelectListener
    public final void onSelect(int i, String str) {
        // Any index other than 0, 1 or 2 falls through every branch and does nothing, and the item
        // text passed in is never read.
        Fragment fragment = this.fragment;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    PermissionRequester requester = PermissionRequester.INSTANCE;
                    Context context = fragment.requireContext();
                    requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new PictureSelectClick(2, fragment));
                }
            } else {
                PermissionRequester requester = PermissionRequester.INSTANCE;
                Context context = fragment.requireContext();
                requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new PictureSelectClick(1, fragment));
            }
        } else {
            PermissionRequester requester = PermissionRequester.INSTANCE;
            Context context = fragment.requireContext();
            // Only index 0 requests the camera along with storage.
            requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new PictureSelectClick(0, fragment));
        }
    }
}
