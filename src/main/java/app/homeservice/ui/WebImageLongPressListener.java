/*
 * Handles the choice made in the long-press menu of a web page image. Position 0 previews the
 * pressed image in an XPopup viewer. Position 1 requests storage permission and hands the image
 * URL to PermissionCallback, and any other position is ignored.
 */
package app.homeservice.ui;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPermission;
import com.garvefen.healthmgr.homeservice.fragment.ContainWebBaseFragment;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WebImageLongPressListener implements OnSelectListener {
    public final ContainWebBaseFragment this$0;

    public WebImageLongPressListener(ContainWebBaseFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onSelect(int position, String str) {
        ContainWebBaseFragment this_$iv = this.this$0;
        int i = ContainWebBaseFragment.FROM_NONE;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        // The URL is read from the web view's last hit-test result before branching, so both
        // options use the same image.
        String imageUrl = this_$iv.getWebView().getHitTestResult().getExtra();
        if (position != 0) {
            if (position != 1) {
                return;
            }
            XPermission storage = XPermission.create(this_$iv.getAppContext(), "STORAGE");
            // The callback is attached before request(), so it is in place when the permission
            // result arrives.
            storage.mSimpleCallback = new PermissionCallback(this_$iv, imageUrl);
            storage.request();
        } else {
            UiHelper.loadImageInto(new XPopup.Builder(this_$iv.getAppContext()), null, imageUrl, true);
        }
    }
}
