/*
 * Handles the result of a payment request, observed as a Resource holding a WxPayDataBean, for
 * HistoryOrderDetailFragment. The status ordinal picks the step: 2 shows the loading popup, 1
 * reports the error code through onPayResult, 0 with a successful bean continues by the fragment's
 * serviceType, and 0 without one reports code 300001. Service types 0, 11 and 12 post a commodity
 * order request, and 13 requests an appointment order. Any other type dismisses the popup, stops
 * the countdown, opens OpenVipStatusFragment with the pay data and reloads the order detail.
 */
package app.vipcenter.callback2;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.data.livedata.ObjectDataLoader;
import app.data.livedata.ServiceRepository;
import app.network.JsonRequestBody;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.OpenVipStatusFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.bean.AppointOrderBuy;
import com.garvefen.healthmgr.vipcenter.bean.CommodityBuy;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class PayResultObserver implements Observer {
    public final HistoryOrderDetailFragment fragment;

    public PayResultObserver(HistoryOrderDetailFragment historyOrderDetailFragment) {
        fragment = historyOrderDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HistoryOrderDetailFragment historyOrderDetailFragment = fragment;
        Resource resource = (Resource) obj;
        int defaultState = HistoryOrderDetailFragment.DEFAULT_STATE;
        // Ordinals other than 0, 1 and 2 return without touching the fragment.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                historyOrderDetailFragment.getLoadingPopup().show();
                return;
            } else {
                historyOrderDetailFragment.onPayResult(resource.getErrorCode(), false);
                return;
            }
        }
        Object data = resource.getData();
        // Goes ahead only when the data is a non-null bean whose getSuccessStatus() is true; a
        // null bean or a false status falls through to onPayResult(300001, false).
        if (!(((WxPayDataBean) data) == null || !((WxPayDataBean) data).getSuccessStatus())) {
            Object data2 = resource.getData();
            Intrinsics.checkNotNull(data2);
            WxPayDataBean wxPayDataBean = (WxPayDataBean) data2;
            int packageType = historyOrderDetailFragment.serviceType;
            // Example: serviceType 11 goes to the commodity branch below, 13 to the appointment
            // branch, and 5 to this block.
            if (packageType != 0 && packageType != 11 && packageType != 12) {
                if (packageType != 13) {
                    historyOrderDetailFragment.getLoadingPopup().dismiss();
                    // The countdown is cancelled before the status page opens; a null timer is
                    // simply skipped.
                    CountDownTimer countDownTimer = historyOrderDetailFragment.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    OpenVipStatusFragment openVipStatusFragment = new OpenVipStatusFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("wxpaydata", wxPayDataBean);
                    // The status fragment receives the pay data under "wxpaydata" and
                    // appointmentNow set to false.
                    bundle.putBoolean("appointmentNow", false);
                    openVipStatusFragment.setArguments(bundle);
                    historyOrderDetailFragment.startFragment(openVipStatusFragment);
                    // Reloads the order detail, which now shows the paid state.
                    historyOrderDetailFragment.getServiceViewModel().loadHistoryOrderDetail(historyOrderDetailFragment.orderId);
                    return;
                }
                // checkNotNull throws a NullPointerException when appointOrderBuy, its appointment
                // order id or its order number is null, so the fragment must hold a complete
                // appointment order before a type-13 payment succeeds.
                JkServiceViewModel serviceViewModel = historyOrderDetailFragment.getServiceViewModel();
                AppointOrderBuy appointOrderBuy = historyOrderDetailFragment.appointOrderBuy;
                Integer appointOrderId = appointOrderBuy == null ? null : appointOrderBuy.getAppointOrderId();
                Intrinsics.checkNotNull(appointOrderId);
                int intValue = appointOrderId.intValue();
                AppointOrderBuy appointOrderBuy2 = historyOrderDetailFragment.appointOrderBuy;
                String orderNo = appointOrderBuy2 == null ? null : appointOrderBuy2.getOrderNo();
                Intrinsics.checkNotNull(orderNo);
                serviceViewModel.requestAppointOrder(intValue, orderNo);
                return;
            }
            // Types 0, 11 and 12 need commodityBuy with both an id and an order number; either one
            // missing makes checkNotNull throw a NullPointerException.
            JkServiceViewModel serviceViewModel2 = historyOrderDetailFragment.getServiceViewModel();
            CommodityBuy commodityBuy = historyOrderDetailFragment.commodityBuy;
            Integer commodityId = commodityBuy == null ? null : commodityBuy.getCommodityId();
            Intrinsics.checkNotNull(commodityId);
            int intValue2 = commodityId.intValue();
            CommodityBuy commodityBuy2 = historyOrderDetailFragment.commodityBuy;
            String orderNo2 = commodityBuy2 == null ? null : commodityBuy2.getOrderNo();
            Intrinsics.checkNotNull(orderNo2);
            // The request body is built from a map, e.g. commodityId 7 and orderNo "A1" for
            // commodity 7, serialized by JsonRequestBody.
            HashMap<String, Object> map = new HashMap<>();
            map.put("commodityId", intValue2);
            map.put("orderNo", orderNo2);
            SingleSourceLiveData<Resource<Object>> commodityOrderResult = serviceViewModel2.pendingResultA;
            ServiceRepository repository = serviceViewModel2.getServiceApi();
            JsonRequestBody instance = JsonRequestBody.INSTANCE;
            RequestBody body = JsonRequestBody.toRequestBody(map);
            // The loader's result becomes the source of the view model's pendingResultA, so
            // observers of that LiveData see this request's outcome.
            commodityOrderResult.setSource(new ObjectDataLoader(repository, body).result);
            return;
        }
        historyOrderDetailFragment.onPayResult(300001, false);
    }
}
