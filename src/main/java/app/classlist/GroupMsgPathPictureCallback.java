/*
 * Checks camera results for the group message screen before passing them to
 * ClassSendGroupMsgActivity.addSelectedMedia. An empty list, or a first item without a real path,
 * shows a centered toast and drops the result. Cancel is a no-op.
 */
package app.classlist;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import java.util.ArrayList;

public final class GroupMsgPathPictureCallback implements OnResultCallbackListener<LocalMedia> {
    public final ClassSendGroupMsgActivity activity;

    public GroupMsgPathPictureCallback(ClassSendGroupMsgActivity activity) {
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
        // Unlike GroupMsgPictureCallback, this variant also requires the first item's real path;
        // the remaining items are not checked.
        if (TextUtils.isEmpty(result.get(0).getRealPath())) {
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片地址失败");
            return;
        }
        ClassSendGroupMsgActivity.addSelectedMedia(activity, result);
    }

    @Override
    public void onCancel() {
    }
}
