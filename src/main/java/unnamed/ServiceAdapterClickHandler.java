/*
 * Handles clicks in a home service list adapter held as target, with item bound to the clicked
 * entry. Kinds 0 and 5 log an event and open the full list from a ServiceInfoBean. Kinds 1 to 4
 * open a HealthCheckBean's detail, and kinds 7 to 9 do the same after logging
 * "show_service_info_click". Kind 6 opens the detail of the health check nested in a
 * ServiceInfoBean. The item's type therefore depends on kind, and a mismatch fails at the cast.
 */
package unnamed;

import android.view.View;

import app.vm.coroutine.AppSession;

import com.garvefen.healthmgr.homeservice.adapter.ServiceAdapter;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;
import com.garvefen.healthmgr.homeservice.bean.ServiceInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handlers of the home service list; kind selects which item view was clicked.
 */
public final class ServiceAdapterClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * A ServiceInfoBean for kinds 0, 5 and 6, and a HealthCheckBean for every other kind.
     */
    public final Object item;

    public ServiceAdapterClickHandler(int kind, Object target, Object item) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 6 assigns it, from the nested bean.
        Integer commodityId = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The arguments are passed as written; this case differs from kind 5 only in the
                // event name.
                AppSession.INSTANCE.trackBuriedPoint("show_topImage_service_info_click", 2, "home_service_page", "");
                ServiceAdapter.openAllServices((ServiceAdapter) this.target, ((ServiceInfoBean) this.item).getList());
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession.INSTANCE.trackBuriedPoint("show_more_servie_click", 2, "home_service_page", "");
                ServiceAdapter.openAllServices((ServiceAdapter) this.target, ((ServiceInfoBean) this.item).getList());
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ServiceAdapter serviceAdapter = (ServiceAdapter) this.target;
                HealthCheckBean healthCheckBean = ((ServiceInfoBean) this.item).getHealthCheckBean();
                // A ServiceInfoBean without a nested health check leaves commodityId null, so
                // checkNotNull throws a NullPointerException and no detail opens.
                if (healthCheckBean != null) {
                    commodityId = healthCheckBean.getCommodityId();
                }
                Intrinsics.checkNotNull(commodityId);
                serviceAdapter.openServiceDetail(commodityId);
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Kinds 7 to 9 match kinds 1 to 4, with this logging call first.
                AppSession.INSTANCE.trackBuriedPoint("show_service_info_click", 2, "home_service_page", "");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession.INSTANCE.trackBuriedPoint("show_service_info_click", 2, "home_service_page", "");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppSession.INSTANCE.trackBuriedPoint("show_service_info_click", 2, "home_service_page", "");
                ((ServiceAdapter) this.target).openServiceDetail(((HealthCheckBean) this.item).getCommodityId());
                return Unit.INSTANCE;
            default:
                // Kinds outside 0 to 9 throw a NullPointerException.
                throw null;
        }
    }
}
