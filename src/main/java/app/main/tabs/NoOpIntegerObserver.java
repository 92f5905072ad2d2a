/*
 * A shared stateless observer that casts each value to Integer and does nothing else with it; a
 * non-Integer value throws ClassCastException, while null passes.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.main.fragment.MainFragment;

public final class NoOpIntegerObserver implements Observer {
  public static final NoOpIntegerObserver INSTANCE = new NoOpIntegerObserver();

  @Override
  public final void onChanged(final Object obj) {
    Integer it = (Integer) obj;
    int w = MainFragment.w;
  }
}
