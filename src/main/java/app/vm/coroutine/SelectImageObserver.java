package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.ChatVM;

import java.util.List;

/**
 * "ActionSelectImage": the picked image paths are sent one message each.
 */
public final class SelectImageObserver implements Observer<Object> {
    public final ChatVM vm;

    public SelectImageObserver(ChatVM vm) {
        this.vm = vm;
    }

    @Override
    public void onChanged(Object paths) {
        // The cast is unchecked, so a wrong element type only fails when a path is read.
        vm.sendImages((List<String>) paths);
    }
}
