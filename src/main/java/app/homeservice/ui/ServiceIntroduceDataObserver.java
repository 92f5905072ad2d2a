/*
 * On status ordinal 0, stores the received product detail on the introduce fragment and copies its
 * purchase tips into the static HomeServiceConstants.defaultString. It then rebuilds the
 * fragment's dynamic views.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import app.homeservice.constants.HomeServiceConstants;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIntroduceDataObserver implements Observer {
    public final ServiceIntroduceFragment this$0;

    public ServiceIntroduceDataObserver(ServiceIntroduceFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceIntroduceFragment this_$iv = this.this$0;
        int i = ServiceIntroduceFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        if (((Resource) obj).getStatus().ordinal() == 0) {
            ServiceProDetailBean serviceProDetailBean = (ServiceProDetailBean) ((Resource) obj).getData();
            this_$iv.productDetail = serviceProDetailBean;
            // A null bean or null tips become the text "null" here, which then overwrites the
            // static value.
            String purchaseTips = String.valueOf(serviceProDetailBean == null ? null : serviceProDetailBean.getPurchaseTips());
            Intrinsics.checkNotNullParameter(purchaseTips, "<set-?>");
            HomeServiceConstants.defaultString = purchaseTips;
            // Runs after both assignments, so the rebuild sees the new detail and tips.
            this_$iv.buildDynamicView();
        }
    }
}
