/*
 * Receives a permission result for the sign-in screen. Only when it is granted does it open the
 * camera for an image, with the result sent to a SignInMediaResultListener bound to the same
 * activity.
 */
package app.classlist;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.garvefen.common.course.act.ClassSignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInCameraPermissionCallback extends Lambda implements Function1 {
    public final ClassSignInActivity activity;

    public SignInCameraPermissionCallback(ClassSignInActivity classSignInActivity) {
        super(1);
        this.activity = classSignInActivity;
    }

    @Override
    public Object invoke(Object obj) {
        boolean granted = ((Boolean) obj).booleanValue();
        // A denied permission does nothing and shows no message.
        if (granted) {
            PictureSelector.create(this.activity).openCamera(SelectMimeType.ofImage()).forResult(new SignInMediaResultListener(this.activity));
        }
        return Unit.INSTANCE;
    }
}
