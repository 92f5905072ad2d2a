/*
 * A shared stateless observer that casts each value to String and does nothing else; a non-String
 * value throws ClassCastException.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.main.fragment.MainFragment;

public final class NoOpStringObserver implements Observer {
  public static final NoOpStringObserver INSTANCE = new NoOpStringObserver();

  @Override
  public final void onChanged(final Object obj) {
    String it = (String) obj;
    int w = MainFragment.w;
  }
}
