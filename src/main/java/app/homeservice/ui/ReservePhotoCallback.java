/*
 * Follows the same selection flow for the reserve form's photo. It checks the first LocalMedia's
 * real path and uploads it through ReserveFragment.uploadFile, showing a toast when the list is
 * empty or the path is missing.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.homeservice.fragment.ReserveFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReservePhotoCallback implements OnResultCallbackListener<LocalMedia> {
    public final ReserveFragment fragment;

    public ReservePhotoCallback(ReserveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // 只有非空且为空列表时提示获取失败；为 null 时落到地址检查
        if (result != null && result.size() == 0) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("获取图片失败");
        } else {
            // Example: a list whose first item has an empty real path gives d of length 0 and the
            // address failure toast, and a null list ends in the same toast.
            LocalMedia p = result == null ? null : result.get(0);
            String d = p == null ? null : p.getRealPath();
            if (d == null || d.length() == 0) {
                ToastUtils toastUtils2 = new ToastUtils();
                toastUtils2.setGravity(17, 0, 0);
                toastUtils2.show("获取图片地址失败");
            } else {
                ReserveFragment reserveFragment = this.fragment;
                // p is non-null here because d was read from it and passed the check.
                Intrinsics.checkNotNull(p);
                String realPath = p.getRealPath();
                Intrinsics.checkNotNullExpressionValue(realPath, "p!!.realPath");
                int i = ReserveFragment.DEFAULT_VALUE;
                reserveFragment.uploadFile(realPath);
            }
        }
    }

    @Override
    public void onCancel() {
    }
}
