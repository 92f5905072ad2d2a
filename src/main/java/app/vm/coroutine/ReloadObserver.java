package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.ChatVM;

/**
 * "ActionReload": a message was recalled; the list is reloaded so it shows the recall notice.
 */
public final class ReloadObserver implements Observer<Object> {
    public final ChatVM vm;

    public ReloadObserver(ChatVM vm) {
        this.vm = vm;
    }

    @Override
    public void onChanged(Object messageId) {
        // The recalled message id is not used; the whole list reloads.
        vm.refreshList(false);
    }
}
