/*
 * Observes the load result for the add-connected-account screen and fills the page from the
 * AssociateShowBean when the status ordinal is 0 and data is present. It loads the top and bottom
 * intro images, then rebuilds serviceList from a points row, a consultation-count row and each
 * special service. A full copy is kept in selectedServices. When transferAllowed is false the
 * shown list is emptied, which matches the toggle in CheckToggleListener, and then the adapter
 * receives serviceList. Other statuses and null data leave the screen as it was.
 */
package account.associate;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.AssociateServiceBean;
import com.garvefen.common.bean.AssociateShowBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.account.act.ConnectedAccountAddActivity;
import com.garvefen.healthmgr.bean.AssociateServiceUiBean;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedAddDataObserver implements Observer {
    public final ConnectedAccountAddActivity activity;

    public ConnectedAddDataObserver(ConnectedAccountAddActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ConnectedAccountAddActivity activity2 = this.activity;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            AssociateShowBean associateShowBean = (AssociateShowBean) resource.getData();
            if (associateShowBean != null) {
                ImageView imageView = (ImageView) activity2.getTop().findViewById(R.id.iv_top);
                Intrinsics.checkNotNullExpressionValue(imageView, "top.iv_top");
                ImageViewExtKt.load(imageView, associateShowBean.getAssociateProcessIntroImage(), 0, 0, false, false, 0, false, false);
                View footView = activity2.footView;
                // footView is set later; fail if it was never initialized
                if (footView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("footView");
                    throw null;
                }
                ImageView imageView2 = (ImageView) footView.findViewById(R.id.iv_bot);
                Intrinsics.checkNotNullExpressionValue(imageView2, "footView.iv_bot");
                ImageViewExtKt.load(imageView2, associateShowBean.getTransferServiceIntroImage(), 0, 0, false, false, 0, false, false);
                // Both lists are cleared first, so a repeated emission replaces the rows instead
                // of adding to them.
                activity2.serviceList.clear();
                activity2.selectedServices.clear();
                // The points and consultation rows are added only when their amount is positive,
                // and ids -1 and -2 set them apart from real services. The amount is also stored
                // on the activity. Each row's position argument is serviceList.size() at the
                // moment it is added. For example, with both amounts positive they get 0 and 1,
                // and the first special service gets 2.
                if (associateShowBean.getCustomerScore() > 0) {
                    activity2.mAvailableScore = associateShowBean.getCustomerScore();
                    activity2.serviceList.add(new AssociateServiceUiBean(new AssociateServiceBean(-1, "积分: ", associateShowBean.getCustomerScore()), activity2.serviceList.size(), 0));
                }
                if (associateShowBean.getCustomerImLimitTimes() > 0) {
                    activity2.mAvailableTimes = associateShowBean.getCustomerImLimitTimes();
                    activity2.serviceList.add(new AssociateServiceUiBean(new AssociateServiceBean(-2, "日常咨询次数: ", associateShowBean.getCustomerImLimitTimes()), activity2.serviceList.size(), 0));
                }
                List<AssociateServiceBean> customerSpecialServiceTimes = associateShowBean.getCustomerSpecialServiceTimes();
                if (customerSpecialServiceTimes != null) {
                    Iterator<AssociateServiceBean> it = customerSpecialServiceTimes.iterator();
                    while (it.hasNext()) {
                        activity2.serviceList.add(new AssociateServiceUiBean((AssociateServiceBean) it.next(), activity2.serviceList.size(), 0));
                    }
                }
                // keep a full copy so the list can be restored when the option is toggled back on
                activity2.selectedServices.addAll(activity2.serviceList);
                // With transfer off, the rows live only in selectedServices until the toggle
                // copies them back.
                if (!activity2.transferAllowed) {
                    activity2.serviceList.clear();
                }
                activity2.getAdapter().setList(activity2.serviceList);
            }
        }
    }
}
