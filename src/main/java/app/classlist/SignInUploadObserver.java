package app.classlist;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassSignInActivity;

import app.net.state.ActionType;

/**
 * On the state mapped to 1, resets the upload progress so the user can retry.
 */
public final class SignInUploadObserver implements Observer<ActionType.LoadState> {
    public final ClassSignInActivity activity;

    public SignInUploadObserver(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ActionType.LoadState it) {
        // A null state maps to -1 and is ignored.
        if ((it == null ? -1 : ClassSignInActivity.WhenMappings.$EnumSwitchMapping$0[it.ordinal()]) == 1) {
            activity.getViewModel().loading.update(Boolean.FALSE);
            ToastUtils utils = new ToastUtils();
            utils.a(17, 0, 0);
            utils.c("\u4e0a\u4f20\u5931\u8d25, \u8bf7\u91cd\u8bd5");
            activity.isSubmitting = false;
            // The count is reset so a retry starts from the first image.
            activity.uploadedCount = 0;
        }
    }
}
