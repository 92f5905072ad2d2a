/*
 * Applies a status-0 consult-state result. It stores the unused count in the activity's
 * pendingCount, then decides whether the end-service button is shown and wired to
 * EndConsultClickAction. A null payload hides the button, as does a failed show test, and any
 * other status leaves the button untouched.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.im.bean.ConsultStateBean;
import com.garvefen.common.network.model.Resource;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConsultStateObserver implements Observer {
    public final ChatActivity activity;

    public ConsultStateObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        Resource resource = (Resource) obj;
        if (UiHelper.getChatStatusOrdinal(activity, "this$0", resource) == 0) {
            ConsultStateBean data = (ConsultStateBean) resource.getData();
            // The result stays null only when the payload is null, because each non-null path sets
            // it to Unit.
            Unit result;
            if (data == null) {
                result = null;
            } else {
                activity.pendingCount = data.getUnusedTimes();
                // Since && binds tighter, this reads as (!canStopChat && !hasChat) ||
                // !customerCardType. The button shows only when customerCardType is true and at
                // least one of the other two flags is true. For example, canStopChat false,
                // hasChat true and customerCardType true shows the button, while customerCardType
                // false hides it whatever the other flags are.
                if (!data.getCanStopChat() && !data.getHasChat() || !data.getCustomerCardType()) {
                    ShapeTextView view = (ShapeTextView) activity.findViewById(R$id.tv_end_service);
                    Intrinsics.checkNotNullExpressionValue(view, "tv_end_service");
                    ViewExtKt.hide(view);
                } else {
                    int tvEndService = R$id.tv_end_service;
                    ShapeTextView view = (ShapeTextView) activity.findViewById(tvEndService);
                    Intrinsics.checkNotNullExpressionValue(view, "tv_end_service");
                    ViewExtKt.show(view);
                    ShapeTextView view1 = (ShapeTextView) activity.findViewById(tvEndService);
                    Intrinsics.checkNotNullExpressionValue(view1, "tv_end_service");
                    // The click action is attached again on every successful update that shows the
                    // button.
                    ViewExtKt.onClickWithView(view1, new EndConsultClickAction(activity));
                }
                result = Unit.INSTANCE;
            }
            // No consult state: hide the end-service button
            if (result == null) {
                ShapeTextView view = (ShapeTextView) activity.findViewById(R$id.tv_end_service);
                Intrinsics.checkNotNullExpressionValue(view, "tv_end_service");
                ViewExtKt.hide(view);
            }
        }
    }
}
