/*
 * Saves an image to the photo album once storage permission is granted. The captured URL is loaded
 * with a SmartGlideImageLoader and stored through XPopupUtils using the fragment's app context;
 * denial does nothing.
 */
package app.homeservice.ui;

import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.XPopupUtils;
import com.garvefen.healthmgr.homeservice.fragment.ContainWebBaseFragment;

public final class PermissionCallback implements XPermission.SimpleCallback {
    public final ContainWebBaseFragment fragment;
    public final String url;

    public PermissionCallback(ContainWebBaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onGranted() {
        ContainWebBaseFragment webFragment = this.fragment;
        String imageUrl = this.url;
        SmartGlideImageLoader that = new SmartGlideImageLoader();
        XPopupUtils.saveBmpToAlbum(webFragment.getAppContext(), that, imageUrl);
    }

    @Override
    public void onDenied() {
    }
}
