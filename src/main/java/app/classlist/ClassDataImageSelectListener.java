/*
 * Receives the picture selector's result for the class data screen. An empty selection shows a
 * centered toast and stops. Any other list goes to ClassDataActivity.handleSelectedImages with the
 * stored activity. Cancelling does nothing.
 */
package app.classlist;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassDataActivity;

import java.util.ArrayList;

public final class ClassDataImageSelectListener implements OnResultCallbackListener<LocalMedia> {
    public final ClassDataActivity activity;

    public ClassDataImageSelectListener(final ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(final ArrayList<LocalMedia> list) {
        if (list.size() == 0) {
            final ToastUtils toastUtils = new ToastUtils();
            // Gravity 17 is Gravity.CENTER, so the toast appears mid-screen.
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("获取图片失败");
            return;
        }
        ClassDataActivity.handleSelectedImages(this.activity, list);
    }
}
