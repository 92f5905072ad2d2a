/*
 * Pushes a newly observed doctor list into the health-check adapter: every item of type 5 gets the
 * list, and each such row is redrawn on its own rather than the whole list.
 */
package app.homeservice.ui;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.bean.ServiceInfoBean;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorListObserver implements Observer {

    public final HealthCheckFragment fragment;

    public DoctorListObserver(HealthCheckFragment healthCheckFragment) {
        this.fragment = healthCheckFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HealthCheckFragment healthCheckFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        final int emptyFlag = HealthCheckFragment.EMPTY_FLAG;
        Intrinsics.checkNotNullParameter(healthCheckFragment, "this$0");
        Iterable items = healthCheckFragment.getAdapter().getData();
        int i = 0;
        // i tracks the data index; the negative check only catches int overflow during a very long
        // iteration, which throws.
        for (Object item : items) {
            int i2 = i + 1;
            if (i >= 0) {
                ServiceInfoBean serviceInfoBean2 = (ServiceInfoBean) item;
                if (serviceInfoBean2.getItemType() == 5) {
                    // A null list throws here, but only when at least one type 5 item exists.
                    Intrinsics.checkNotNullExpressionValue(arrayList, "listUser");
                    serviceInfoBean2.setDoctorList(arrayList);
                    // Adapter positions count the header, so data index 3 becomes position 4 when
                    // a header layout exists, and stays 3 otherwise.
                    healthCheckFragment.getAdapter().notifyItemChanged(i + (healthCheckFragment.getAdapter().hasHeaderLayout() ? 1 : 0));
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
