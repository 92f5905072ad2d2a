package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.ChatVM;

/**
 * "ActionPickFile": the picked file is uploaded and sent as a file message.
 */
public final class ChatFileSendObserver implements Observer<Object> {
    public final ChatVM vm;

    public ChatFileSendObserver(ChatVM vm) {
        this.vm = vm;
    }

    @Override
    public void onChanged(Object path) {
        // The value's toString() is taken as the local path of the picked file.
        vm.sendFile(path.toString());
    }
}
