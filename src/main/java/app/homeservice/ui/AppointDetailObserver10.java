/*
 * Observes a Resource for an appointment detail and, when UiHelper.getAppointStatusOrdinal reports
 * 0 for it, hands the contained TaskOrderDetailBean to the fragment's updateServiceUserInfo; any
 * other ordinal leaves the fragment unchanged.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import app.support.UiHelper;

public final class AppointDetailObserver10 implements Observer {

    public AppointDetailObserver10(AppointDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = AppointDetailNewFragment.NO_ID;
        if (UiHelper.getAppointStatusOrdinal(appointDetailNewFragment, "this$0", resource) == 0) {
            TaskOrderDetailBean detailBean = (TaskOrderDetailBean) resource.getData();
            // A Resource with ordinal 0 can still carry no data, so a null bean skips the update.
            if (detailBean != null) {
                appointDetailNewFragment.updateServiceUserInfo(detailBean);
            }
        }
    }

    public final AppointDetailNewFragment fragment;
}
