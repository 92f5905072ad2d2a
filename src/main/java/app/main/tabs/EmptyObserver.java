/*
 * Observer that accepts any value and does nothing with it; INSTANCE is one shared instance for
 * all registrations.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.main.fragment.MainFragment;

public final class EmptyObserver implements Observer {
    public static final EmptyObserver INSTANCE = new EmptyObserver();

    @Override
    public final void onChanged(Object obj) {
        int initTrigger = MainFragment.w;
    }
}
