package app.common.core.ktx.livedata;

import com.garvefen.common.androidktx.livedata.NoStickyLiveData;

/**
 * Posted by NoStickyLiveData.postValue: dispatches the posted value to the observers on the main thread.
 */
public final class DispatchInvalidated implements Runnable {
    public final NoStickyLiveData<?> liveData;

    public DispatchInvalidated(NoStickyLiveData<?> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // A null target means the value goes to all observers, not to one chosen observer.
        liveData.dispatchingValue(null);
    }
}
