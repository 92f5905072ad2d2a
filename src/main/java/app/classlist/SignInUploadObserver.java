/*
 * Reacts only to the Error upload state. It posts false to ProjectVM's uploading live data, shows
 * a centered toast, clears the activity's uploading flag and resets currentIndex to 0, so the next
 * submission counts from zero again.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.course.act.ClassSignInActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;

public final class SignInUploadObserver implements Observer<StateLiveData.State> {
    public final ClassSignInActivity activity;

    public SignInUploadObserver(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(StateLiveData.State it) {
        if (it == StateLiveData.State.Error) {
            activity.getProjectVM().getUploading().postValue(Boolean.FALSE);
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("\u4e0a\u4f20\u5931\u8d25, \u8bf7\u91cd\u8bd5");
            activity.setUploading(false);
            activity.setCurrentIndex(0);
        }
    }
}
