/*
 * Opens the service summary page once the summary address arrives. For a result with status
 * ordinal 0 and non-null string data, it puts a fixed title and that string, as the web address,
 * into a bundle. It then starts a fragment-hosting activity that shows ServiceSummaryFragment with
 * those arguments.
 */
package app.healthrecord.report;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryDetailObserver implements Observer {
    public final HealthReportsActivity activity;

    public SummaryDetailObserver(HealthReportsActivity healthReportsActivity) {
        this.activity = healthReportsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity activity = this.activity;
        Resource resource = (Resource) obj;
        int DEFAULT_VALUE = HealthReportsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            String str = (String) resource.getData();
            // A null address, or any other status, opens nothing.
            if (str != null) {
                Bundle bundle = new Bundle();
                // The title text reads Summary details.
                bundle.putString("title", "小结详情");
                bundle.putString("webUrl", str);
                activity.startActivity(QMUIFragmentActivity.intentOf(activity, AppointServiceDetailActivity.class, ServiceSummaryFragment.class, bundle));
            }
        }
    }
}
