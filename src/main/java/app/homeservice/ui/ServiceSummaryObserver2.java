/*
 * Fills the service-summary screen of a ServiceSummaryTwoFragment from a successful
 * reservation-detail response. The operator's portrait, name, title, hospital with department, and
 * the operate time go into their views. The appointment list is shown in a vertical RecyclerView
 * whose rows PayCommodityItemBinder binds. Loading, error and a null payload change nothing.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.Operator;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;

public final class ServiceSummaryObserver2 implements Observer {
    public final ServiceSummaryTwoFragment fragment;

    public ServiceSummaryObserver2(ServiceSummaryTwoFragment serviceSummaryTwoFragment) {
        this.fragment = serviceSummaryTwoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ServiceSummaryTwoFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource.getStatus().ordinal() == 0) {
            ReservationDetailBean data = (ReservationDetailBean) resource.getData();
            if (data != null) {
                // The operator is read once and reused for the portrait and the three operator
                // text lines below.
                Operator operator = data.getOperator();
                View root = fragment.getView();
                View listView = null;
                View userImage;
                if (root == null) {
                    userImage = null;
                } else {
                    userImage = root.findViewById(R$id.im_user);
                }
                // Only the portrait URL varies here; every other load option is zero or false.
                ImageViewExtKt.load((ImageView) userImage, operator.getHeadPortrait(), 0, 0, false, false, 0, false, false);
                View nameRoot = fragment.getView();
                ((TextView) (nameRoot == null ? null : nameRoot.findViewById(R$id.tv_user_name)))
                        .setText(operator.getDoctorName());
                View titleRoot = fragment.getView();
                ((TextView) (titleRoot == null ? null : titleRoot.findViewById(R$id.tv_user_title)))
                        .setText(operator.getTitle());
                // The remark line joins hospital and department with one space, so hospital "A"
                // and department "B" read "A B".
                View remarkRoot = fragment.getView();
                ((TextView) (remarkRoot == null ? null : remarkRoot.findViewById(R$id.tv_user_remark)))
                        .setText(operator.getHospitalName() + " " + operator.getDepartment());
                // The appointment time comes from the reservation itself, not from the operator.
                View timeRoot = fragment.getView();
                ((TextView) (timeRoot == null ? null : timeRoot.findViewById(R$id.tv_appoint_time)))
                        .setText(data.getOperateTime());
                // Each view is looked up through a fresh getView call rather than one stored root.
                View listRoot = fragment.getView();
                if (listRoot != null) {
                    listView = listRoot.findViewById(R$id.rv_list);
                }
                RecyclerView recyclerView = (RecyclerView) listView;
                // The list gets a vertical layout before data is bound, with zero and false as the
                // extra options.
                RecyclerViewExtKt.vertical(recyclerView, 0, false);
                // Each list row is bound by PayCommodityItemBinder using the given layout resource id.
                RecyclerViewExtKt.bindData(recyclerView, data.getAppointList(), 2131558862, new PayCommodityItemBinder(fragment));
            }
        }
    }
}
