/*
 * Receives the image picker's outcome for the upload screen. If the first entry has a non-empty
 * real path, selectType is reset to -1 and that path is sent as a one-element list to
 * uploadSelectedFile. An empty result or a missing path only shows a centred toast.
 */
package app.healthrecord.report;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// 图片选择结果回调
public final class ImagePickCallback implements OnResultCallbackListener<LocalMedia> {

    public final HealthFileUploadActivity activity;

    public ImagePickCallback(HealthFileUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        HealthFileUploadActivity activity = this.activity;
        // Cancelling closes the screen unless selectType is already -1, the value set after a
        // successful pick.
        if (activity.selectType != -1) {
            activity.finish();
        }
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.size() == 0) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show("获取图片失败");
            return;
        }
        // Only the first picked entry is used; any others are ignored.
        LocalMedia realMedia = result.get(0);
        String realPath = realMedia == null ? null :realMedia.getRealPath();
        boolean isNull;
        // A null entry, a null path and an empty path all count as having no path.
        if (realPath != null) {
            isNull = realPath.length() == 0;
        } else {
            isNull = true;
        }

        if (isNull) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(Gravity.CENTER, 0, 0);
            toastUtils.show("获取图片地址失败");
            return;
        }
        HealthFileUploadActivity activity = this.activity;
        // selectType is reset before the upload, so a later cancel leaves the activity open.
        activity.selectType = -1;
        Intrinsics.checkNotNull(realMedia);
        activity.uploadSelectedFile(kotlin.collections.CollectionsKt.arrayListOf(new String[]{realMedia.getRealPath()}));
    }
}
