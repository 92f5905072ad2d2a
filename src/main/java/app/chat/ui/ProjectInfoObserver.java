/*
 * Applies a status-0 project-info result. It stores the project id, shows the doctors, sets
 * pendingFlag, builds the chat allowance in chatTime and records the hasChat flag in isCardSent.
 * Welcome cards are sent in both branches, and hasChat only decides whether the bottom input bar
 * is shown or hidden. A null payload or any other status changes nothing.
 */
package app.chat.ui;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.im.bean.ImProjectInfoBean;
import com.garvefen.common.network.model.Resource;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectInfoObserver implements Observer {
    public final ChatActivity activity;

    public ProjectInfoObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        Resource resource = (Resource) obj;
        if (UiHelper.getChatStatusOrdinal(activity, "this$0", resource) == 0) {
            ImProjectInfoBean data = (ImProjectInfoBean) resource.getData();
            if (data != null) {
                // ChatPlanClickListener passes this projectId as the term and sign-in id extras.
                activity.projectId = data.getProject().getProjectId();
                ImProjectInfoBean.Project project = data.getProject();
                // hasChat starts as true and is cleared below only when data.getHasChat() is
                // false, so it ends up equal to that flag.
                boolean hasChat = true;
                ChatActivity.showDoctors(activity, null, project, 1);
                activity.pendingFlag = true;
                // Doctor chat type 1 limits the number of chats
                activity.chatTime = data.getProject().getDoctorChatType() == 1
                        ? new ChatTimeBean(data.getHasChat(), data.getHaveEquity(), true,
                        (int) data.getProject().getDoctorChatTimes())
                        : new ChatTimeBean(data.getHasChat(), data.getHaveEquity(), false, 0);
                if (!data.getHasChat()) {
                    hasChat = false;
                }
                activity.isCardSent = hasChat;
                // When chatting is allowed, the cards are sent before the bar is shown. Otherwise
                // the bar is hidden first and the cards are sent after.
                if (hasChat) {
                    activity.sendWelcomeCards();
                    LinearLayout layout = (LinearLayout) activity.findViewById(R$id.llBottom);
                    Intrinsics.checkNotNullExpressionValue(layout, "llBottom");
                    ViewExtKt.show(layout);
                } else {
                    LinearLayout layout = (LinearLayout) activity.findViewById(R$id.llBottom);
                    Intrinsics.checkNotNullExpressionValue(layout, "llBottom");
                    ViewExtKt.hide(layout);
                    activity.sendWelcomeCards();
                }
            }
        }
    }
}
