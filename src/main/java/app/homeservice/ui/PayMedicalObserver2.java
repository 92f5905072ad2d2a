/*
 * Calls confirmWxPay on the service view model whenever the observed value changes, but only while
 * the shared AppInfoHolder.counter equals 10006.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.Objects;

import app.audio.player.AppInfoHolder;

public final class PayMedicalObserver2 implements Observer {
    public final PayMedicalFragment fragment;

    public PayMedicalObserver2(PayMedicalFragment payMedicalFragment) {
        this.fragment = payMedicalFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayMedicalFragment payMedicalFragment = this.fragment;
        if (10006 == AppInfoHolder.counter) {
            JkServiceViewModel jkServiceViewModel = payMedicalFragment.getJkServiceViewModel();
            PayCommodityInfo payCommodityInfo = payMedicalFragment.commodityInfo;
            Integer commodityId = payCommodityInfo == null ? null : payCommodityInfo.getCommodityId();
            // Missing commodity info or a missing id throws here, before confirmWxPay runs. The
            // fragment's prepayId and outTradeNo are passed along with the id as they are.
            Objects.requireNonNull(commodityId);
            jkServiceViewModel.confirmWxPay(commodityId, payMedicalFragment.prepayId, payMedicalFragment.outTradeNo);
        }
    }
}
