/*
 * Turns the state of a medical payment request into navigation. Loading shows the fragment's
 * loading popup. Both success and error dismiss the popup and replace the current fragment with a
 * PayMedicalStatusFragment, which carries the fragment's commodity info and an isSuccess flag.
 */
package app.homeservice.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalFragment;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalStatusFragment;

public final class PayMedicalObserver implements Observer {
    public final PayMedicalFragment fragment;

    public PayMedicalObserver(PayMedicalFragment payMedicalFragment) {
        this.fragment = payMedicalFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayMedicalFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        // status ordinal: 0 success, 1 error, 2 loading
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    fragment.getLoadingPopupView().show();
                }
            } else {
                fragment.getLoadingPopupView().dismiss();
                PayCommodityInfo info = fragment.commodityInfo;
                Bundle bundle = new Bundle();
                bundle.putParcelable("PayCommodityInfo", info);
                // An error always reports failure, and no detail from the resource is passed on.
                bundle.putBoolean("isSuccess", false);
                PayMedicalStatusFragment statusFragment = new PayMedicalStatusFragment();
                statusFragment.setArguments(bundle);
                fragment.startFragmentAndDestroyCurrent(statusFragment, true);
            }
        } else {
            fragment.getLoadingPopupView().dismiss();
            PayCommodityInfo info = fragment.commodityInfo;
            WxPayDataBean data = (WxPayDataBean) resource.getData();
            // A success status alone is not enough: isSuccess is true only if the returned
            // WxPayDataBean exists and its success status is true, so a null payload is shown as a
            // failure.
            boolean isSuccess = data != null && data.getSuccessStatus();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PayCommodityInfo", info);
            bundle.putBoolean("isSuccess", isSuccess);
            PayMedicalStatusFragment statusFragment = new PayMedicalStatusFragment();
            statusFragment.setArguments(bundle);
            // Both branches use the same argument keys, so PayMedicalStatusFragment gets a bundle
            // of the same shape from either path.
            fragment.startFragmentAndDestroyCurrent(statusFragment, true);
        }
    }
}
