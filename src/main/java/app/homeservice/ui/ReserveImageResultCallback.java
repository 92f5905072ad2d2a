/*
 * Receives the picture selector's result for the reserve form and uploads the first picked image.
 * An empty result shows a failure toast, and a first item without a real path shows an address
 * failure toast. Otherwise its real path goes to ReserveFragment.uploadFile. Only index 0 is used,
 * so extra selections are ignored, and cancelling does nothing.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// 实现 OnResultCallbackListener 接口
public final class ReserveImageResultCallback implements OnResultCallbackListener<LocalMedia> {

    // A reference to the ReserveFragment
    public final ReserveFragment fragment;

    public ReserveImageResultCallback(ReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> arrayList) {
            // A null list stops here with an exception instead of reaching the empty check.
            Intrinsics.checkNotNullParameter(arrayList, "result");
            if (arrayList.size() == 0) {
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(17, 0, 0);
                toastUtils.show("获取图片失败");
            } else {
                LocalMedia localMedia = arrayList.get(0);
                String realPath = localMedia == null ? null : localMedia.getRealPath();
                // Both a null and an empty path count as missing, so uploadFile only ever gets a
                // non-empty string.
                if (realPath == null || realPath.length() == 0) {
                    ToastUtils toastUtils2 = new ToastUtils();
                    toastUtils2.setGravity(17, 0, 0);
                    toastUtils2.show("获取图片地址失败");
                } else {
                    ReserveFragment reserveFragment = fragment;
                    Intrinsics.checkNotNull(localMedia);
                    String realPath2 = localMedia.getRealPath();
                    Intrinsics.checkNotNullExpressionValue(realPath2, "p!!.realPath");
                    int DEFAULT_VALUE = ReserveFragment.DEFAULT_VALUE;


                    // Upload the selected image file
                    reserveFragment.uploadFile(realPath2);
                }
            }
        }

    @Override
    public void onCancel() {
        // Do nothing when canceled
    }
}
