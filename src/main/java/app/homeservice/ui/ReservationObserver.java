/*
 * Gets the reservation lookup result for the service introduction fragment. On status ordinal 0 it
 * stores the data in the fragment and rebuilds the dynamic views; every other status is ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

public final class ReservationObserver
  implements Observer<Resource<ReservationBean>>
{
  public final ServiceIntroduceFragment fragment;
  
  public ReservationObserver(ServiceIntroduceFragment paramServiceIntroduceFragment)
  {
    this.fragment = paramServiceIntroduceFragment;
  }
  
  @Override
  public final void onChanged(Resource<ReservationBean> paramResource)
  {
    ServiceIntroduceFragment localServiceIntroduceFragment = this.fragment;
    int i = ServiceIntroduceFragment.defaultValue;
    if (paramResource.getStatus().ordinal() == 0)
    {
      // Assigned before buildDynamicView runs, so the new reservation is in place for the rebuild;
      // the data is stored as-is, even when null.
      localServiceIntroduceFragment.reservation = ((ReservationBean)paramResource.getData());
      localServiceIntroduceFragment.buildDynamicView();
    }
  }
}
