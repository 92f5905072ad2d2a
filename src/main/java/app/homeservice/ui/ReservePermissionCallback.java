/*
 * Reacts to the choice made in a selection popup on the reserve screen: each of the first three
 * options requests runtime permissions through PermissionRequester with a ReserveImagePickHandler
 * that carries the option index and the fragment. Any other index is ignored.
 */
package app.homeservice.ui;

import com.lxj.xpopup.interfaces.OnSelectListener;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.core.PermissionRequester;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReserveImagePickHandler;

public final class ReservePermissionCallback implements OnSelectListener {

    public final ReserveFragment fragment;

    public ReservePermissionCallback(ReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(int i, String str) {
        final Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Option 0 asks for both CAMERA and STORAGE; options 1 and 2 ask only for STORAGE and
        // differ just in the index given to the handler.
        if (i == 0) {
            PermissionRequester requester = PermissionRequester.INSTANCE;
            // requireContext throws if the fragment is detached when the choice arrives, so the
            // popup must be answered while the fragment is attached.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"CAMERA", "STORAGE"}), new ReserveImagePickHandler(0, fragment));
        } else if (i == 1) {
            PermissionRequester requester = PermissionRequester.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new ReserveImagePickHandler(1, fragment));
        } else if (i == 2) {
            PermissionRequester requester = PermissionRequester.INSTANCE;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            requester.startRequest(context, CollectionsKt.mutableListOf(new String[]{"STORAGE"}), new ReserveImagePickHandler(2, fragment));
        }
    }
}
