/*
 * Observer on the service summary page that, on status ordinal 0, asks the view model to load the
 * reservation detail again; other statuses are ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryStatusObserver2 implements Observer {
   public final ServiceSummaryFragment fragment;

   public SummaryStatusObserver2(ServiceSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ServiceSummaryFragment fragment = this.fragment;
      Resource resource = (Resource) value;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // reload the reservation detail once the request succeeded
      if (resource.getStatus().ordinal() == 0) {
         // reservationId is read when the status arrives, so the field's current value is used.
         fragment.getViewModel().loadReservationDetailA(fragment.reservationId);
      }
   }
}
