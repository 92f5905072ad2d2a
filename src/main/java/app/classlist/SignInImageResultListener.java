/*
 * Receives media picked for the sign-in screen. An empty result shows a toast and stops; otherwise
 * the whole list is added to the activity through addSelectedMedia, and a cancel does nothing.
 */
package app.classlist;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassSignInActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SignInImageResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ClassSignInActivity activity;

    public SignInImageResultListener(ClassSignInActivity classSignInActivity) {
        this.activity = classSignInActivity;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only the size is checked here, so every item goes to addSelectedMedia exactly as
        // received.
        if (result.size() == 0) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("获取图片失败");
            return;
        }
        // addSelectedMedia is a static method that takes the activity as its first argument, so
        // the media is added to this listener's activity.
        ClassSignInActivity.addSelectedMedia(this.activity, result);
    }
}
