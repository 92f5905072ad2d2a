/*
 * Reacts to a task-order detail result. It goes on only when UiHelper reports status ordinal 0 and
 * the detail bean carries a non-empty inquiry plan list. It then walks every node and sub-task in
 * the fragment's nodeList and copies the bean's suggestion and plan list into each matching
 * "service_pz" sub-task. For each plan of a matching sub-task it starts a log-list load, observed
 * by AppointDetailListObserver2. When at least one sub-task was rewritten, the bottom list is
 * redrawn once at the end.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanList;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderCreateDetailBean;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

import java.util.Collection;
import java.util.Iterator;

import app.data.livedata.InquiryPlanLogListLoader;
import app.data.livedata.TaskRepository;
import app.support.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailObserver8
  implements Observer
{
  public final AppointDetailNewFragment appointFragment;
  
  public AppointDetailObserver8(AppointDetailNewFragment paramAppointDetailNewFragment)
  {
    this.appointFragment = paramAppointDetailNewFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    AppointDetailNewFragment localAppointDetailNewFragment = this.appointFragment;
    Resource localResource = (Resource)paramObject;
    int noId = AppointDetailNewFragment.NO_ID;
    // Every other status ordinal leaves the node list untouched.
    if (UiHelper.getAppointStatusOrdinal(localAppointDetailNewFragment, "this$0", localResource) == 0)
    {
      TaskOrderCreateDetailBean localDetailBean = (TaskOrderCreateDetailBean)localResource.getData();
      if (localDetailBean != null)
      {
        Collection inquiryPlanList = localDetailBean.getInquiryPlanList();
        // A null or empty plan list stops here, so no sub-task is changed and no log loads start.
        if ((inquiryPlanList != null) && (!inquiryPlanList.isEmpty()))
        {
          // The fragment's nodeList is changed in place. The changed flag records whether any
          // sub-task was rewritten, so the list is redrawn once after the walk rather than once
          // per match.
          Iterator<TaskOrderNodeListBean> localIterator = localAppointDetailNewFragment.nodeList.iterator();
          int changed = 0;
          while (localIterator.hasNext())
          {
            Iterable subTasks = localIterator.next().getSubTasks();
            if (subTasks == null) {
              continue;
            }
            for (TaskOrderNodeListBean.SubTasks localSubTasks : (Iterable<TaskOrderNodeListBean.SubTasks>)subTasks)
            {
              // First match: a sub-task whose results are shown (taskResultShow 1) and whose
              // extend function is service_pz gets the plan data with editPlan false.
              if ((localSubTasks.getTaskResultShow() == 1) && (Intrinsics.areEqual(localSubTasks.getExtendFunc(), "service_pz")))
              {
                localSubTasks.setEditPlan(false);
                localSubTasks.setSuggestion(localDetailBean.getSuggestion());
                localSubTasks.setInquiryPlanList(localDetailBean.getInquiryPlanList());
                for (InquiryPlanList localPlan : localDetailBean.getInquiryPlanList())
                {
                  TaskOrderViewModel localViewModel = localAppointDetailNewFragment.getTaskOrderVM();
                  Integer planId = localPlan.getId();
                  int intValue = planId;
                  SingleSourceLiveData localLiveData = new SingleSourceLiveData<>();
                  TaskRepository localApi = localViewModel.getTaskOrderApi();
                  // Each plan id gets its own loader, whose result becomes the source of a new
                  // SingleSourceLiveData. That data is observed with the view lifecycle owner, so
                  // AppointDetailListObserver2 stops getting updates once the fragment's view is
                  // destroyed.
                  localLiveData.setSource(new InquiryPlanLogListLoader(localApi, intValue).result);
                  localLiveData.observe(localAppointDetailNewFragment.getViewLifecycleOwner(), new AppointDetailListObserver2(localAppointDetailNewFragment));
                }
                changed = 1;
              }
              Iterable nextNodes = localSubTasks.getNextNode();
              if (nextNodes == null) {
                // This continue moves on to the next sub-task of the same node, not to the next
                // node.
                continue;
              }
              for (TaskOrderNodeListBean.NextNode localNextNode : (Iterable<TaskOrderNodeListBean.NextNode>)nextNodes)
              {
                // Second match: any next node with service_pz makes the sub-task editable. A
                // sub-task that also met the first test ends with editPlan true. Each matching
                // next node starts another load per plan; for example, two plans and one matching
                // next node on a shown sub-task give four loads.
                if (Intrinsics.areEqual(localNextNode.getExtendFunc(), "service_pz"))
                {
                  localSubTasks.setEditPlan(true);
                  localSubTasks.setSuggestion(localDetailBean.getSuggestion());
                  localSubTasks.setInquiryPlanList(localDetailBean.getInquiryPlanList());
                  for (InquiryPlanList localPlan : localDetailBean.getInquiryPlanList())
                  {
                    TaskOrderViewModel localViewModel = localAppointDetailNewFragment.getTaskOrderVM();
                    Integer planId = localPlan.getId();
                    int intValue = planId;
                    SingleSourceLiveData localLiveData = new SingleSourceLiveData<>();
                    TaskRepository localApi = localViewModel.getTaskOrderApi();
                    localLiveData.setSource(new InquiryPlanLogListLoader(localApi, intValue).result);
                    localLiveData.observe(localAppointDetailNewFragment.getViewLifecycleOwner(), new AppointDetailListObserver2(localAppointDetailNewFragment));
                  }
                  changed = 1;
                }
              }
            }
          }
          if (changed != 0)
          {
            View localView = localAppointDetailNewFragment.getView();
            // The whole adapter of rv_six_bottom is notified, since matches can sit anywhere in
            // the node tree.
            RecyclerView.Adapter localAdapter = ((RecyclerView)(localView == null ? null : localView.findViewById(R.id.rv_six_bottom))).getAdapter();
            if (localAdapter != null) {
              localAdapter.notifyDataSetChanged();
            }
          }
        }
      }
    }
  }
}
