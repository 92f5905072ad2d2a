package app.classlist;

import androidx.lifecycle.Observer;

import app.ui.data.state.ActionType;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

/**
 * Handles the upload state of the group message images.
 */
public final class ClassSendGroupMsgUploadErrorObserver implements Observer {
    public final ClassSendGroupMsgActivity activity;

    public ClassSendGroupMsgUploadErrorObserver(final ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassSendGroupMsgActivity classSendGroupMsgActivity = this.activity;
        final ActionType actionType = (ActionType)o;
        final int default_INDEX = ClassSendGroupMsgActivity.DEFAULT_INDEX;
        // On an upload error, stop uploading and start over from the first image.
        if (((actionType == null) ? -1 : ClassSendGroupMsgActivity.a.$SwitchMap$s$b0$a$j$c$d$a[actionType.ordinal()]) == 1) {
            classSendGroupMsgActivity.getProjectVM().uploading.n(Boolean.FALSE);
            final ToastUtils toastUtils = new ToastUtils();
            toastUtils.a(17, 0, 0);
            toastUtils.c("上传失败, 请重试");
            // Clearing uploading and resetting currentIndex to 0 means the next send uploads every
            // image again from the first one.
            classSendGroupMsgActivity.uploading = false;
            classSendGroupMsgActivity.currentIndex = 0;
        }
    }
}
