/*
 * Opens a bottom list popup on the group message screen with three options and routes the
 * selection to ClassSendGroupMsgPickListener. The invoke argument is ignored.
 */
package app.classlist;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.garvefen.common.course.act.ClassSendGroupMsgActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupMsgMediaLambda extends Lambda implements Function1 {
    public final ClassSendGroupMsgActivity activity;

    public GroupMsgMediaLambda(ClassSendGroupMsgActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object object) {
        PopupInfo popupInfo = new PopupInfo();
        String[] options = {"\u6444\u50cf\u5934", "\u76f8\u518c", "\u53d6\u6d88"};
        ClassSendGroupMsgPickListener listener = new ClassSendGroupMsgPickListener(activity);
        // Every popup field below is assigned directly before show(), with an empty title and no
        // icons.
        BottomListPopupView view = new BottomListPopupView(activity, 0, 0);
        view.title = "";
        view.data = options;
        view.iconIds = null;
        // A checked position of -1 leaves no row marked as selected.
        view.checkedPosition = -1;
        view.selectListener = listener;
        view.popupInfo = popupInfo;
        view.show();
        return Unit.INSTANCE;
    }
}
