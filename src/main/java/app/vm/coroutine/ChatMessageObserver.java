package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.model.Message;

/**
 * "EventMsgComing": an incoming IM message goes to the chat list when it belongs to the open chat.
 */
public final class ChatMessageObserver implements Observer<Object> {
    public final ChatVM vm;

    public ChatMessageObserver(ChatVM vm) {
        this.vm = vm;
    }

    @Override
    public void onChanged(Object message) {
        // The value must be an IM Message, or the cast throws; the open-chat check is left to
        // handleMessage.
        vm.handleMessage((Message) message);
    }
}
