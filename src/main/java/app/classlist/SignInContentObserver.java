/*
 * Each emitted string is appended to the selected images list, advances currentIndex by one and
 * calls submitSignIn again. The sign-in submission therefore continues with the next index after
 * every emission.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassSignInActivity;

public final class SignInContentObserver implements Observer<String> {
    public final ClassSignInActivity activity;

    public SignInContentObserver(ClassSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String it) {
        activity.getSelectedImages().add(it);
        activity.setCurrentIndex(activity.getCurrentIndex() + 1);
        activity.submitSignIn();
    }
}
