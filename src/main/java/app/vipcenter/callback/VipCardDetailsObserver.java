/*
 * Observer for the card details request. On success with non-null data it stores the card bean on
 * the details activity and then rebuilds its banner. Other statuses and null data change nothing.
 */
package app.vipcenter.callback;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.act.VipCardDetailsActivity;
import com.garvefen.healthmgr.vipcenter.bean.CenterCardBean;

import kotlin.jvm.internal.Intrinsics;

public final class VipCardDetailsObserver implements Observer {
    public final VipCardDetailsActivity activity;

    public VipCardDetailsObserver(VipCardDetailsActivity vipCardDetailsActivity) {
        this.activity = vipCardDetailsActivity;
    }

    public final void onChanged(Object obj) {
        VipCardDetailsActivity vipCardDetailsActivity = this.activity;
        Resource resource = (Resource) obj;
        VipCardDetailsActivity.Companion companion = VipCardDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(vipCardDetailsActivity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            CenterCardBean centerCardBean = (CenterCardBean) resource.getData();
            if (centerCardBean != null) {
                // The bean is stored before setupBanner runs, so the banner is built after the
                // activity holds the new card.
                vipCardDetailsActivity.setCenterCardBean(centerCardBean);
                vipCardDetailsActivity.setupBanner();
            }
        }
    }
}
