package app.classlist;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.garvefen.common.course.act.ClassSignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the camera, album and cancel sheet for the sign-in images.
 */
public final class SignInMediaLambda extends Lambda implements Function1 {
    public final ClassSignInActivity activity;

    public SignInMediaLambda(ClassSignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        s.t.c.d.g popupInfo = new s.t.c.d.g();
        // Option order must match the indices in SignInMediaChoiceListener.
        String[] options = {"\u6444\u50cf\u5934", "\u76f8\u518c", "\u53d6\u6d88"};
        SignInMediaChoiceListener listener = new SignInMediaChoiceListener(activity);
        BottomListPopupView view = new BottomListPopupView(activity, 0, 0);
        view.B = "";
        view.C = options;
        view.D = null;
        view.H = -1;
        view.I = listener;
        view.b_3 = popupInfo;
        view.t();
        return Unit.INSTANCE;
    }
}
