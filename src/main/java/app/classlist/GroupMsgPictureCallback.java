/*
 * Passes picture selector results to ClassSendGroupMsgActivity.addSelectedMedia unless the list is
 * empty, in which case it shows a toast instead. No file path check is done.
 */
package app.classlist;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import java.util.ArrayList;

public final class GroupMsgPictureCallback implements OnResultCallbackListener<LocalMedia> {
    public final ClassSendGroupMsgActivity activity;

    public GroupMsgPictureCallback(ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result.size() == 0) {
            // Gravity 17 equals Gravity.CENTER, so the toast appears in the middle of the screen.
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("获取图片失败");
            return;
        }
        ClassSendGroupMsgActivity.addSelectedMedia(activity, result);
    }

    @Override
    public void onCancel() {
    }
}
