/*
 * Merges a page of IM history into a shared chat list: the page is reversed, messages whose id
 * already appears are skipped, and the rest are converted to ChatMsg and kept only if they carry a
 * non-blank extra or are recalls. An empty list receives them at the end, a non-empty one at the
 * front, and the whole list is then posted through the view model.
 */
package app.vm.coroutine;

import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Describe: 聊天的历史消息
 */
public final class ChatHistoryCallback extends RongIMClient.ResultCallback<List<? extends Message>> {

    public final ChatVM chatVm;
    /**
     * Owned by the caller and modified in place, so its contents change on every successful page.
     */
    public final ArrayList<ChatMsg> chatMessages;

    @Override
    public void onSuccess(List<? extends Message> messages) {
        // Computed before anything is added, so it records whether the list held messages before
        // this page.
        chatVm.hasMessages = !chatMessages.isEmpty();

        if (chatMessages.isEmpty()){
            Iterable reversedMessages = CollectionsKt.reversed(messages);

            // skip messages that are already in the list
            ArrayList newMessages = new ArrayList();
            for(Object element : reversedMessages){
                Message message = (Message)element;
                boolean exists = false;
                for(ChatMsg chatMsg : chatMessages){
                    Integer messageId = chatMsg.getMessage_id();
                    // Entries without an id never count as duplicates.
                    if (messageId != null && messageId.intValue()==message.getMessageId()) {
                        exists = true;
                        break;
                    }
                }

                if (!exists)
                    newMessages.add(element);
            }

            // Presized to the number of new messages.
            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(newMessages, 10));
            for(Object item : newMessages){
                converted.add(ChatMsg.Companion.fromMessage((Message)item));
            }

            // keep messages with a non-blank extra, or recalled ones
            ArrayList visible = new ArrayList();
            for(Object item : converted){
                ChatMsg chatMsg = (ChatMsg)item;
                String extra = chatMsg.getExtra();
                boolean blank = extra==null||StringsKt.isBlank(extra);
                // For example an extra of "  " on a message that is not a recall drops it, while
                // the same message when recalled is kept.
                if (!(blank&&!chatMsg.isRecall()))
                    visible.add(item);
            }

            this.chatMessages.addAll(visible);
        }else{
            Iterable reversedMessages = CollectionsKt.reversed(messages);

            ArrayList newMessages = new ArrayList();
            for(Object element : reversedMessages){
                Message message = (Message)element;
                boolean exists = false;
                for(ChatMsg chatMsg : chatMessages){
                    Integer messageId = chatMsg.getMessage_id();
                    if (messageId != null && messageId.intValue()==message.getMessageId()) {
                        exists = true;
                        break;
                    }
                }

                if (!exists)
                    newMessages.add(element);
            }

            ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(newMessages, 10));
            for(Object item : newMessages){
                converted.add(ChatMsg.Companion.fromMessage((Message)item));
            }

            ArrayList visible = new ArrayList();
            for(Object item : converted){
                ChatMsg chatMsg = (ChatMsg)item;
                String extra = chatMsg.getExtra();
                boolean blank = extra==null||StringsKt.isBlank(extra);
                if (!(blank&&!chatMsg.isRecall()))
                    visible.add(item);
            }

            // Keeps this page, in its reversed order, ahead of the entries already in the list.
            this.chatMessages.addAll(0, visible);
        }
        // a full batch of 15 means older history may remain
        chatVm.hasMoreHistory = messages.size()==15 ;

        // Posts the shared list after every successful page, even when nothing new was added.
        chatVm.listData.postValueAndSuccess(chatMessages);
    }

    /**
     * Errors leave the list and both flags untouched.
     */
    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }

    public ChatHistoryCallback(ChatVM chatVm, ArrayList<ChatMsg> chatMessages) {
        this.chatVm = chatVm;
        this.chatMessages = chatMessages;
    }
}
