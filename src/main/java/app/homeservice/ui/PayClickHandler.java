/*
 * Click handler for the pay action of a service summary: when the order is unpaid it records a
 * tracking event, then either opens the medical payment page or asks the view model to request the
 * appointment order. The payment info and fragment are fixed at construction; any pay state other
 * than 0 makes the click a no-op.
 */
package app.homeservice.ui;

import android.os.Bundle;
import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

//点击支付的实现
public final class PayClickHandler extends Lambda implements Function1 {

    public final PayCommodityInfo info;
    public final ServiceSummaryTwoFragment fragment;

    public PayClickHandler(PayCommodityInfo info, ServiceSummaryTwoFragment fragment) {
        super(1);
        this.info = info;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (this.info.getPayState() == 0) {
            AppSession appSession = AppSession.INSTANCE;
            // The event payload is built by appending the order id and a closing brace to the
            // prefix, so order 57 gives {"orderId":57}.
            StringBuilder t = UiHelper.newBuilderFromString("{\"orderId\":");
            t.append(this.info.getAppointOrderId());
            t.append('}');
            appSession.trackBuriedPoint("order_option_pay_click", 2, "order_option_detail_page", t.toString());
            // Opt type 1 goes to PayMedicalFragment; any other value skips that page and requests
            // the order with an empty second argument.
            if (this.info.getOptType() == 1) {
                ServiceSummaryTwoFragment serviceSummaryFragment = this.fragment;
                PayCommodityInfo payCommodityInfo = this.info;
                int appointOrderId = payCommodityInfo.getAppointOrderId();
                PayMedicalFragment followPatterMedicalFragment = new PayMedicalFragment();
                Bundle bundle = new Bundle();
                // The payment page receives the whole info object plus its order id under separate
                // keys.
                bundle.putParcelable("PayCommodityInfo", payCommodityInfo);
                bundle.putInt("appointOrderId", appointOrderId);
                followPatterMedicalFragment.setArguments(bundle);
                serviceSummaryFragment.startFragment(followPatterMedicalFragment);
            } else {
                ServiceSummaryTwoFragment serviceSummaryFragment2 = this.fragment;
                serviceSummaryFragment2.getViewModel().requestAppointOrder(this.info.getAppointOrderId(), "");
            }
        }
        return Unit.INSTANCE;
    }
}
