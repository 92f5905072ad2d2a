/*
 * Starts the pay flow from the price-detail screen by launching LoginPayActivity to host
 * PayVipDetailFragment, with a Bundle holding the commodity card and phone number.
 */
package app.login.buy;

import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.login.act.LoginPayActivity;
import com.garvefen.healthmgr.login.act.VipPriceDetailActivity;
import com.garvefen.healthmgr.login.fragment.PayVipDetailFragment;

public final class VipDetailPayClick implements View.OnClickListener {

    public final VipPriceDetailActivity activity;

    public VipDetailPayClick(VipPriceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VipPriceDetailActivity activity = this.activity;
        Bundle bundle = new Bundle();
        // Both values are read from the activity when the button is clicked, under the keys
        // "CommodityCardBean" and "phone".
        bundle.putParcelable("CommodityCardBean", activity.commodityCard);
        bundle.putString("phone", activity.phoneNumber);
        activity.startActivity(QMUIFragmentActivity.intentOf(activity, LoginPayActivity.class, PayVipDetailFragment.class, bundle));
    }
}
