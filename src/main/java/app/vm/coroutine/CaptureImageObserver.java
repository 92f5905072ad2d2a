package app.vm.coroutine;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.ChatVM;

import java.util.Collections;

/**
 * "ActionCaptureImage": a photo taken with the camera is sent; an empty path (cancelled) is ignored.
 */
public final class CaptureImageObserver implements Observer<Object> {
    public final ChatVM vm;

    public CaptureImageObserver(ChatVM vm) {
        this.vm = vm;
    }

    @Override
    public void onChanged(Object path) {
        // Any value is taken by its toString(); a null or empty path, as from a cancelled capture,
        // sends nothing.
        if (path != null && !TextUtils.isEmpty(path.toString())) {
            vm.sendImages(Collections.singletonList(path.toString()));
        }
    }
}
