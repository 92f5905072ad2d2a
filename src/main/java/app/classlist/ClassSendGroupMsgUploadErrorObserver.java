/*
 * Watches the upload state of the group message screen and acts only on Error, resetting the
 * upload so the next attempt begins again.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

public final class ClassSendGroupMsgUploadErrorObserver implements Observer {
    public final ClassSendGroupMsgActivity activity;

    public ClassSendGroupMsgUploadErrorObserver(final ClassSendGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassSendGroupMsgActivity classSendGroupMsgActivity = this.activity;
        // Any state other than Error, including null, is ignored below.
        final StateLiveData.State actionType = (StateLiveData.State)o;
        final int default_INDEX = ClassSendGroupMsgActivity.DEFAULT_INDEX;
        // On an upload error, stop uploading and start over from the first image.
        if (actionType == StateLiveData.State.Error) {
            // Both the view model's uploading LiveData and the activity's own flag are set to
            // false, so neither still reports an upload in progress.
            classSendGroupMsgActivity.getProjectVM().getUploading().setValue(Boolean.FALSE);
            final ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("上传失败, 请重试");
            classSendGroupMsgActivity.setUploading(false);
            classSendGroupMsgActivity.setCurrentIndex(0);
        }
    }
}
