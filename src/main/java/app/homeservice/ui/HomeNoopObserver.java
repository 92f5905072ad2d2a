/*
 * Stateless observer whose onChanged takes no action on the emitted value; the shared INSTANCE
 * serves wherever a do-nothing observer is required.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

/** Observer that ignores every change. */
public final class HomeNoopObserver implements Observer {
    public static final HomeNoopObserver INSTANCE = new HomeNoopObserver();

    @Override
    public final void onChanged(Object obj) {
        int initialPosition = HomeFragment.INITIAL_POSITION;
    }
}
