/*
 * Handles the picture selector's result for UploadInformationActivity, and only the first selected
 * item is used. If the list is empty, or that item is null or has no real path, a toast reports
 * the failure and nothing is added. Otherwise its real path is wrapped in a one-element list and
 * passed to addUploadFiles. Cancelling does nothing.
 */
package app.intention.upload;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final UploadInformationActivity activity;
    public PictureResultCallback(UploadInformationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.size() == 0) {
            ToastUtils toast = new ToastUtils();
            toast.setGravity(17, 0, 0);
            toast.show("获取图片失败");
        } else {
            LocalMedia localMedia = result.get(0);
            // A null item yields a null path here, so the single check below catches both a null
            // item and a blank path.
            CharSequence realPath = localMedia == null ? null : localMedia.getRealPath();
            if (realPath == null || realPath.length() == 0) {
                ToastUtils toast = new ToastUtils();
                toast.setGravity(17, 0, 0);
                toast.show("获取图片地址失败");
                return;
            }
            UploadInformationActivity target = activity;
            Intrinsics.checkNotNull(localMedia);
            String[] pathArray = new String[]{localMedia.getRealPath()};
            ArrayList paths = CollectionsKt.arrayListOf(pathArray);
            int noFlag = UploadInformationActivity.NO_FLAG;
            target.addUploadFiles(paths);

        }
    }

    @Override
    public void onCancel() {

    }
}
