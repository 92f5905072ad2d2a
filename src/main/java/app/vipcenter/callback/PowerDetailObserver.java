/*
 * Observer for the list of power details. On success it hands the list to the detail banner. It
 * then appends each bean to the activity's powerDetailList and selects the entry whose power id
 * equals the activity's selectId. For that entry it shows the details and moves the banner to it.
 */
package app.vipcenter.callback;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.act.PowerDetailActivity;
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PowerDetailObserver implements Observer {
    public final PowerDetailActivity activity;

    public PowerDetailObserver(PowerDetailActivity powerDetailActivity) {
        this.activity = powerDetailActivity;
    }

    public final void onChanged(Object obj) {
        PowerDetailActivity powerDetailActivity = this.activity;
        Resource resource = (Resource) obj;
        int i2 = PowerDetailActivity.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(powerDetailActivity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                BannerAdapter bannerAdapter = powerDetailActivity.vpCardBannerAdapter;
                // The banner adapter must be created before data arrives. Otherwise this throws an
                // uninitialized-property exception.
                if (bannerAdapter != null) {
                    bannerAdapter.setDatas(list);
                    int i4 = 0;
                    for (Object obj2 : list) {
                        int i5 = i4 + 1;
                        // The index only goes negative after int overflow, which throws.
                        if (i4 >= 0) {
                            PowerDetailBean powerDetailBean = (PowerDetailBean) obj2;
                            powerDetailActivity.powerDetailList.add(powerDetailBean);
                            // The match uses the selectId passed in when the screen opened. If no
                            // entry matches, nothing is selected. If several match, the last one
                            // ends up shown.
                            if (powerDetailBean.getPowerId() == powerDetailActivity.selectId) {
                                powerDetailActivity.showPowerDetail(i4);
                                ((Banner) powerDetailActivity.findViewById(R.id.vpCardBanner)).setCurrentItem(i4, false);
                            }
                            i4 = i5;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vpCardBannerAdapter");
                    throw null;
                }
            }
        }
    }
}
