/*
 * Opens a three-option bottom list popup on the sign-in screen and routes the choice to
 * SignInMediaChoiceListener, where index 0 leads to the camera and index 1 to the gallery. The
 * invoke argument is ignored.
 */
package app.classlist;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.garvefen.common.course.act.ClassSignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignInMediaLambda extends Lambda implements Function1 {
    public final ClassSignInActivity activity;

    public SignInMediaLambda(ClassSignInActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        PopupInfo popupInfo = new PopupInfo();
        String[] options = {"\u6444\u50cf\u5934", "\u76f8\u518c", "\u53d6\u6d88"};
        SignInMediaChoiceListener listener = new SignInMediaChoiceListener(activity);
        BottomListPopupView view = new BottomListPopupView(activity, 0, 0);
        view.title = "";
        view.data = options;
        view.iconIds = null;
        // -1 marks no row as checked when the popup opens.
        view.checkedPosition = -1;
        view.selectListener = listener;
        view.popupInfo = popupInfo;
        view.show();
        return Unit.INSTANCE;
    }
}
