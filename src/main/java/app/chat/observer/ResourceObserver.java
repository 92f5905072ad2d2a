package app.chat.observer;

import androidx.lifecycle.Observer;

/**
 * Keeps a load's LiveData observed, so its source starts and stays active; the values are read
 * elsewhere.
 */
public final class ResourceObserver implements Observer<Object> {
    /**
     * It holds no state, so one shared instance serves every LiveData.
     */
    public static final ResourceObserver INSTANCE = new ResourceObserver();

    @Override
    public void onChanged(Object value) {
    }
}
