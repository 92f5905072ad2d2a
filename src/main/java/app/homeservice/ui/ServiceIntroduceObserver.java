/*
 * Marks the service introduction fragment as needing a refresh whenever the observed source emits.
 * The emitted value is ignored, and nothing is reloaded here; only the needRefresh flag is set.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

public final class ServiceIntroduceObserver
  implements Observer
{
  public final ServiceIntroduceFragment fragment;
  
  public ServiceIntroduceObserver(ServiceIntroduceFragment paramServiceIntroduceFragment)
  {
    this.fragment = paramServiceIntroduceFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    ServiceIntroduceFragment localServiceIntroduceFragment = this.fragment;
    int i = ServiceIntroduceFragment.defaultValue;
    localServiceIntroduceFragment.needRefresh = true;
  }
}
