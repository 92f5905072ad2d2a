/*
 * Reacts to each task-order detail result on the appointment detail screen. When UiHelper reports
 * status ordinal 0 and the payload is present, it stores the detail on the fragment. It then
 * starts a second load keyed by the detail's principal id, whose result goes to
 * AppointDetailObserver4.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import app.support.UiHelper;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.vm.TaskOrderViewModel;

public final class AppointDetailDataObserver implements Observer {
    public final AppointDetailNewFragment this$0;

    public AppointDetailDataObserver(AppointDetailNewFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment this_$iv = this.this$0;
        int i = AppointDetailNewFragment.NO_ID;
        Resource it = (Resource) obj;
        if (UiHelper.getAppointStatusOrdinal(this_$iv, "this$0", it) == 0) {
            TaskOrderDetailBean taskOrderDetailBean = (TaskOrderDetailBean) it.getData();
            if (taskOrderDetailBean != null) {
                // The detail is stored before the follow-up load starts; a null payload leaves the
                // previous detail in place and starts no load.
                this_$iv.taskOrderDetail = taskOrderDetailBean;
                TaskOrderViewModel taskOrderVM = this_$iv.getTaskOrderVM();
                // The principal observer is tied to this fragment's lifecycle, so it is removed
                // when the fragment is destroyed.
                taskOrderVM.loadTaskOrderDetail(taskOrderDetailBean.getPrincipalId()).observe(this_$iv, new AppointDetailObserver4(this_$iv));
            }
        }
    }
}
