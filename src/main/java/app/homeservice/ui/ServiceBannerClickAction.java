/*
 * Click handler for the service control center's banner. It records that the banner was clicked
 * and cancels the fragment's pending refresh runnable. It then opens the module described by the
 * first banner's redirect value and type through QuickModuleRouter, passing the fragment's power
 * interceptor.
 */
package app.homeservice.ui;

import android.view.View;

import app.quick.dispatch.QuickModuleRouter;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.quick.bean.QuickModule;
import com.garvefen.healthmgr.obratra.bean.ShopBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceBannerClickAction extends Lambda implements Function1 {
    public final List<ShopBanner> $banners;
    public final ServiceControlCenterFragment this$0;

    public ServiceBannerClickAction(ServiceControlCenterFragment $receiver, List<ShopBanner> $receiver2) {
        super(1);
        this.this$0 = $receiver;
        this.$banners = $receiver2;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.this$0.knowClicked = true;
        this.this$0.handler.removeCallbacks(this.this$0.refreshRunnable);
        // Only the first banner is used, so the list must hold at least one entry.
        String redirectValue = this.$banners.get(0).getRedirectValue();
        // A null redirect value or type throws here, before any navigation; by then the flag is
        // set and the refresh is already cancelled.
        Intrinsics.checkNotNull(redirectValue);
        Integer redirectType = this.$banners.get(0).getRedirectType();
        Intrinsics.checkNotNull(redirectType);
        QuickModuleRouter.getInstance().openModule(this.this$0.requireContext(), new QuickModule(redirectValue, redirectType.intValue(), "", ""), this.this$0.getPowerInterceptor());
        return Unit.INSTANCE;
    }
}
