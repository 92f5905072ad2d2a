/*
 * Receives picture selector results for the class data screen. It passes them to
 * ClassDataActivity.addSelectedMedia only when the list is non-empty and its first item has a real
 * file path. Otherwise it shows a centered toast and discards the result. Cancelling does nothing.
 */
package app.classlist;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassDataActivity;

import java.util.ArrayList;

public final class ClassDataPictureCallback implements OnResultCallbackListener<LocalMedia> {
    public final ClassDataActivity activity;

    public ClassDataPictureCallback(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result.size() == 0) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片失败");
            return;
        }
        // Only the first item's real path is checked; later items are passed on unchecked.
        if (TextUtils.isEmpty(result.get(0).getRealPath())) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片地址失败");
            return;
        }
        ClassDataActivity.addSelectedMedia(activity, result);
    }

    @Override
    public void onCancel() {
    }
}
