/*
 * Observes a Resource carrying the appointment's inquiry plan logs and passes the list to the
 * fragment when the status ordinal reported by UiHelper is 0. Other statuses and a null payload
 * leave the screen unchanged.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import java.util.List;

import app.support.UiHelper;

public final class AppointDetailListObserver2 implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointDetailListObserver2(AppointDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = AppointDetailNewFragment.NO_ID;
        AppointDetailNewFragment appointDetailNewFragment = fragment;
        Resource resource = (Resource) t;
        // Only ordinal 0 goes on; loading and failure emissions are dropped without any feedback
        // to the user.
        if (UiHelper.getAppointStatusOrdinal(appointDetailNewFragment, "this$0", resource) == 0) {
            // 操作成功，处理结果
            List list = (List) resource.getData();
            if (list != null) {
                appointDetailNewFragment.updateInquiryPlanLogs(list);
            }
        }
    }
}
