/*
 * Keeps the service summary page's cached operation for its current node in step with the
 * reservation detail. On status ordinal 0 with data, it reads the node at fragment.nodeIndex; if
 * that node's operate value differs from currentOperate, it stores the new value and redraws with
 * updateOperateView(false).
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryNodeObserver implements Observer {
   public final ServiceSummaryFragment fragment;

   public SummaryNodeObserver(ServiceSummaryFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ServiceSummaryFragment fragment = this.fragment;
      Resource resource = (Resource) value;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      if (resource.getStatus().ordinal() == 0) {
         ReservationDetailBean data = (ReservationDetailBean) resource.getData();
         // refresh only when the operation of the current node changed
         if (data != null && fragment.currentOperate != ((AppointNode) data.getAppointNodeList().get(fragment.nodeIndex)).getOperate()) {
            fragment.currentOperate = ((AppointNode) data.getAppointNodeList().get(fragment.nodeIndex)).getOperate();
            fragment.updateOperateView(false);
         }
      }
   }
}
