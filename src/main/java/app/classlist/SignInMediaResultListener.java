/*
 * Handles a camera capture result for sign-in with two checks in order: the result must not be
 * empty, and its first item must have a non-empty real path. Each failure shows its own toast and
 * returns; otherwise the result is handed to addSelectedMedia.
 */
package app.classlist;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.garvefen.common.course.act.ClassSignInActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SignInMediaResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ClassSignInActivity activity;

    public SignInMediaResultListener(ClassSignInActivity classSignInActivity) {
        this.activity = classSignInActivity;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onCancel() {
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public void onResult(ArrayList<LocalMedia> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The size check must come first, because result.get(0) below would throw
        // IndexOutOfBoundsException on an empty list.
        if (result.size() == 0) {
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("获取图片失败");
            return;
        }
        String realPath = result.get(0).getRealPath();
        // Only the first item's path is checked; a null or zero-length path stops here, so
        // addSelectedMedia only receives results whose first item has a usable path.
        if (realPath == null || realPath.length() == 0) {
            ToastUtils toastUtils2 = new ToastUtils();
            toastUtils2.setGravity(17, 0, 0);
            toastUtils2.show("获取图片地址失败");
            return;
        }
        ClassSignInActivity.addSelectedMedia(this.activity, result);
    }
}
