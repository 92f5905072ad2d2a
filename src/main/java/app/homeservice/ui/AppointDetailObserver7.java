/*
 * Reacts to an appointment operation's Resource on the detail fragment. Ordinal 2 shows the
 * loading dialog, and 1 hides it and toasts the server message. Ordinal 0 hides it, scrolls the
 * page back to the top, reloads the appointment detail, task order and its nodes, and signals two
 * order-list screens to refresh. Both 0 and 1 clear the fragment's loaded flag, which
 * NextTaskCallback sets to block a second submission, so another submit can go through afterwards.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import app.support.UiHelper;

public final class AppointDetailObserver7 implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointDetailObserver7(AppointDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = AppointDetailNewFragment.NO_ID;
        AppointDetailNewFragment appointDetailNewFragment = fragment;
        Resource resource = (Resource) t;

        // Ordinals outside 0 to 2 miss every branch and change nothing.
        int ordinal = UiHelper.getAppointStatusOrdinal(appointDetailNewFragment, "this$0", resource);
        if (ordinal != 0) {
            if (ordinal != 1) {
                // 加载中
                if (ordinal == 2) {
                    appointDetailNewFragment.getLoadingDialog().show();
                }
            } else {
                // Clearing the flag on failure lets the user retry the same action.
                appointDetailNewFragment.loaded = false;
                appointDetailNewFragment.getLoadingDialog().dismiss();
                ToastUtils.showShort(resource.getMessage());
            }
        } else {
            // 处理成功的情况
            appointDetailNewFragment.loaded = false;
            appointDetailNewFragment.getLoadingDialog().dismiss();

            // 重置滚动位置到顶部
            NestedScrollView nestedScrollView = ((NestedScrollView) (appointDetailNewFragment.getView() == null ? null : appointDetailNewFragment.getView().findViewById(R$id.appoint_detail_scroll)));
            nestedScrollView.setScrollY(0);

            // 重新加载预约详情和其他相关数据
            appointDetailNewFragment.getJkServiceViewModel().loadReservationDetailA(appointDetailNewFragment.appointOrderId);
            appointDetailNewFragment.getTaskOrderVM().loadTaskOrderDetailById(appointDetailNewFragment.appointOrderId);
            appointDetailNewFragment.getTaskOrderVM().loadTaskOrderNodes(appointDetailNewFragment.appointOrderId);

            // 发送事件通知以更新相关界面
            LiveEventBus
                    .get("AppointOrdersFragment")
                    .post("");
            LiveEventBus
                    .get("AppointOrdersTwoFragment")
                    .post("");
        }
    }
}
