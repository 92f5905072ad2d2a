/*
 * Shows the sign-in screen's loading popup when the observed flag is true and dismisses it when
 * false. A null value would fail on unboxing.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.course.act.ClassSignInActivity;

public final class SignInLoadingObserver implements Observer<Boolean> {
    public final ClassSignInActivity activity;

    public SignInLoadingObserver(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean it) {
        BasePopupView loadingPopupView = activity.getLoadingPopup();
        if (it) {
            loadingPopupView.show();
        } else {
            loadingPopupView.dismiss();
        }
    }
}
