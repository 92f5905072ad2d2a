/*
 * Fills the manager card of an appointment detail screen when a detail Resource arrives. The
 * update runs only when UiHelper.getAppointStatusOrdinal returns 0 for the resource, its data is
 * non-null, and the fragment's held taskOrderDetail names that same user as principal. It then
 * loads the avatar, writes the name and phone text, and wires two call targets to
 * AppointOrderCallHandler.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import unnamed.AppointOrderCallHandler;

public final class AppointDetailObserver4 implements Observer {
    /**
     * Fragment whose views and taskOrderDetail the observer reads; being final, it is never
     * replaced after construction.
     */
    public final AppointDetailNewFragment appointDetailFragment;

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment fragment = this.appointDetailFragment;
        Resource resource = (Resource) obj;
        if (UiHelper.getAppointStatusOrdinal(fragment, "this$0", resource) == 0) {
            TaskOrderDetailBean data = (TaskOrderDetailBean) resource.getData();
            if (data != null) {
                TaskOrderDetailBean detail = fragment.taskOrderDetail;
                // Compares the order's principal id with the sysUserId of the received detail, so
                // data for any other user leaves the card untouched; a null taskOrderDetail also
                // skips the update.
                if (detail != null && detail.getPrincipalId() == data.getSysUserId()) {
                    View root = fragment.getView();
                    View callTopView = null;
                    View avatarView;
                    if (root == null) {
                        avatarView = null;
                    } else {
                        avatarView = root.findViewById(R$id.iv_manager_avatar);
                    }
                    ImageViewExtKt.load((ImageView) avatarView, data.getHeadPortrait(), 0, 2131689495, true, false, 0, false, false);
                    View root2 = fragment.getView();
                    ((TextView) (root2 == null ? null : root2.findViewById(R$id.tv_manager_name)))
                            .setText(data.getDoctorName());
                    // The phone line is a fixed label followed by the raw phone number string.
                    View root3 = fragment.getView();
                    ((TextView) (root3 == null ? null : root3.findViewById(R$id.tv_manager_phone)))
                            .setText("\u8054\u7cfb\u7535\u8bdd\uff1a" + data.getPhoneNumber());
                    View root4 = fragment.getView();
                    View callView;
                    if (root4 == null) {
                        callView = null;
                    } else {
                        callView = root4.findViewById(R$id.ll_manager_user_call);
                    }
                    // Both call targets get a handler built from the same data; the first
                    // argument, 0 here and 1 below, is the only difference between them.
                    ViewExtKt.onClick(callView, new AppointOrderCallHandler(0, data));
                    View root5 = fragment.getView();
                    if (root5 != null) {
                        callTopView = root5.findViewById(R$id.rl_manager_user_call_top);
                    }
                    ViewExtKt.onClick(callTopView, new AppointOrderCallHandler(1, data));
                }
            }
        }
    }

    public AppointDetailObserver4(AppointDetailNewFragment appointDetailFragment) {
        this.appointDetailFragment = appointDetailFragment;
    }
}
