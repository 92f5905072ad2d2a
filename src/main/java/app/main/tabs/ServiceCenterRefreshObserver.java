/*
 * On each String event, whose value is ignored, asks the main fragment's service control center to
 * refresh its chat point. While serviceControlCenterFragment is null the event is dropped. The
 * field is read into a local once, so the null check and the call use the same reference.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceCenterRefreshObserver implements Observer {
  public final MainFragment mainFragment;

  public ServiceCenterRefreshObserver(final MainFragment mainFragment) {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onChanged(final Object obj) {
    final MainFragment mainFragment = this.mainFragment;
    String it = (String) obj;
    int w = MainFragment.w;
    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
    ServiceControlCenterFragment controlCenter = mainFragment.serviceControlCenterFragment;
    if (controlCenter != null) {
      controlCenter.refreshChatPoint();
    }
  }
}
