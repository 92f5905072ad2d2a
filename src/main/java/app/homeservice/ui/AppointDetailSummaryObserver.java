/*
 * Drives the loading dialog and opens the service summary page from a stream of summary-URL
 * results. Status ordinal 2 shows the dialog and 1 dismisses it. Ordinal 0 dismisses it and, when
 * a URL is present, starts AppointServiceDetailActivity hosting ServiceSummaryFragment with that
 * URL and a fixed title.
 */
package app.homeservice.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.support.UiHelper;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;

public final class AppointDetailSummaryObserver implements Observer {
    public final AppointDetailNewFragment this$0;

    public AppointDetailSummaryObserver(AppointDetailNewFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment this_$iv = this.this$0;
        int i = AppointDetailNewFragment.NO_ID;
        Resource it = (Resource) obj;
        // Any ordinal other than 0, 1 or 2 is ignored and leaves the dialog as it is.
        int i2 = UiHelper.getAppointStatusOrdinal(this_$iv, "this$0", it);
        if (i2 == 0) {
            this_$iv.getLoadingDialog().dismiss();
            String summaryUrl = (String) it.getData();
            // A 0 result with no URL still closes the dialog but opens nothing.
            if (summaryUrl != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "小结详情");
                bundle.putString("webUrl", summaryUrl);
                this_$iv.startActivity(QMUIFragmentActivity.intentOf(this_$iv.requireContext(), AppointServiceDetailActivity.class, ServiceSummaryFragment.class, bundle));
            }
        } else if (i2 == 1) {
            this_$iv.getLoadingDialog().dismiss();
        } else if (i2 == 2) {
            this_$iv.getLoadingDialog().show();
        }
    }
}
