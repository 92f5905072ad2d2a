/*
 * Updates the chat screen from a consult-state resource. On status ordinal 0 it copies the
 * unused-times count into the activity's pendingCount and decides whether the end-service button
 * is visible. The button is shown and wired to EndConsultClickAction only for a card-type customer
 * who can stop the chat or already has one. Otherwise, or when the data is null, it is hidden;
 * other statuses leave both the button and the count as they were.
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

public final class ConsultStateObserver2 implements Observer {
    public final ChatActivity activity;

    public ConsultStateObserver2(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ChatActivity chatActivity = this.activity;
        Resource resource = (Resource) o;
        int defaultValue = ChatActivity.DEFAULT_VALUE;
        if (UiHelper.getChatStatusOrdinal(chatActivity, "this$0", resource) == 0) {
            ConsultStateBean consultStateBean = (ConsultStateBean) resource.getData();
            // unit stays null only when the data was null, which sends that case to the hide step
            // below.
            Unit unit = null;
            if (consultStateBean != null) {
                // Written on every non-null successful update, whatever the button outcome.
                this.activity.pendingCount = consultStateBean.getUnusedTimes();
                // The end-service button only shows for card holders who can stop or have chatted
                if ((consultStateBean.getCanStopChat() || consultStateBean.getHasChat()) && consultStateBean.getCustomerCardType()) {
                    ShapeTextView endServiceView = (ShapeTextView) this.activity.findViewById(R$id.tv_end_service);
                    ViewExtKt.show(endServiceView);
                    ShapeTextView endServiceView2 = (ShapeTextView) this.activity.findViewById(R$id.tv_end_service);
                    // The click action is attached again each time the button is shown.
                    ViewExtKt.onClick(endServiceView2, new EndConsultClickAction(this.activity));
                } else {
                    ShapeTextView endServiceView3 = (ShapeTextView) this.activity.findViewById(R$id.tv_end_service);
                    ViewExtKt.hide(endServiceView3);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ShapeTextView endServiceView4 = (ShapeTextView) this.activity.findViewById(R$id.tv_end_service);
                ViewExtKt.hide(endServiceView4);
            }
        }
    }
}
