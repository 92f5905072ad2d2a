/*
 * Pushes the group name and portrait from a loaded project chat info result into the IM client's
 * record of the matching group conversation. On success with non-null data, it finds the first
 * entry in activity.conversations whose group id equals the result's group id. When one exists, it
 * calls RongIMClient's updateConversationInfo as a GROUP conversation, and a
 * ConversationUpdateCallback receives the outcome. That callback carries the conversation,
 * portrait, title and the member message view model. Errors, null data and groups not in the list
 * are ignored.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.homeservice.bean.ProjectChatInfoBean;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

import app.member.coroutine.ConversationUpdateCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectChatObserver implements Observer {
    public final MessageActivity activity;

    public ProjectChatObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        Resource resource = (Resource)obj;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch(resource.getStatus()) {
            case SUCCESS:
                ProjectChatInfoBean data = (ProjectChatInfoBean)resource.getData();
                if (data != null) {
                    // index stays -1 when no pending conversation has this group id, and then no
                    // IM call is made.
                    int index = -1;
                    List conversations = activity.conversations;
                    int position = 0;
                    Iterator iterator = conversations.iterator();

                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((ConversationMsg)element).getGroup_id(), data.getGroupId())) {
                            index = position;
                            break;
                        }

                        ++position;
                    }

                    if (index > -1) {
                        MemberMsgVM vm = activity.getMemberMsgVM();
                        String targetId = data.getGroupId();
                        String title = data.getGroupName();
                        String portrait = data.getHeadPortrait();
                        ConversationMsg conversationMsg = (ConversationMsg)activity.conversations.get(index);
                        // These checks throw NullPointerException before the IM call if the group
                        // id, name or portrait in the result is null.
                        Intrinsics.checkNotNullParameter(targetId, "targetId");
                        Intrinsics.checkNotNullParameter(title, "title");
                        Intrinsics.checkNotNullParameter(portrait, "portrait");
                        Intrinsics.checkNotNullParameter(conversationMsg, "conversationMsg");
                        // The type is fixed to GROUP to match the group-id lookup above.
                        RongIMClient.getInstance().updateConversationInfo(Conversation.ConversationType.GROUP, targetId, title, portrait, new ConversationUpdateCallback(conversationMsg, portrait, title, vm));
                    }
                }
            case ERROR:
            default:
        }
    }
}
