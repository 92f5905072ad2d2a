/*
 * A shared stateless observer that accepts any value, including null, and does nothing with it.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.main.fragment.MainFragment;

public final class NoOpObserver implements Observer {
  public static final NoOpObserver INSTANCE = new NoOpObserver();

  @Override
  public final void onChanged(final Object obj) {
    int w = MainFragment.w;
  }
}
