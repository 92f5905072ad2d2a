/*
 * Receives the picture selector's result and uploads the first picked item's real file path
 * through AddedNeedFragment.uploadFile; cancelling does nothing.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.homeservice.fragment.AddedNeedFragment;

import java.util.ArrayList;

public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final AddedNeedFragment addedNeedFragment;

    public ImagePickCallback(AddedNeedFragment addedNeedFragment) {
        this.addedNeedFragment = addedNeedFragment;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> arrayList) {
        // An empty list shows a centred toast (gravity 17 with zero offsets) and stops; a null
        // list passes this check and is caught below.
        if (arrayList == null ? false : arrayList.isEmpty()) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片失败");
            return;
        }
        String str = null;
        LocalMedia localMedia = arrayList == null ? null : arrayList.get(0);
        if (localMedia != null) {
            str = localMedia.getRealPath();
        }
        // A null list, a null first item or a null or empty real path all end here with a second
        // toast, so uploadFile only receives a non-empty path.
        if (str == null || str.isEmpty()) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片地址失败");
            return;
        }
        AddedNeedFragment addedNeedFragment = this.addedNeedFragment;
        String realPath = localMedia.getRealPath();
        addedNeedFragment.uploadFile(realPath);
    }

    @Override
    public void onCancel() {
    }
}
