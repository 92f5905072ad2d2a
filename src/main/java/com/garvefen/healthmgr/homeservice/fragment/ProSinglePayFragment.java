/*
 * Shows one package passed in as "SimpleGoodsBean", with its price, using the base pay page. Both
 * base hooks open PayStatusFragment with the same goods: loadGoodsData with isSuccess false and
 * initListeners with true.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvefen.healthmgr.R;

import app.support.UiExt;
import kotlin.collections.CollectionsKt;

/**
 * Pays for one product package handed over as "SimpleGoodsBean" (from the product intro); the
 * outcome opens PayStatusFragment.
 */
public final class ProSinglePayFragment extends BasePayFragment {
    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        Bundle arguments = getArguments();
        goodsBean = arguments == null ? null : arguments.getParcelable("SimpleGoodsBean");
        // Without the argument, the list and price are left empty.
        if (goodsBean != null) {
            getAdapter().setList(CollectionsKt.listOf(goodsBean));
            ((TextView) requireView().findViewById(R.id.tv_money)).setText("¥" + UiExt.priceText(goodsBean.getPresentPrice()));
        }
    }

    @Override
    public void loadGoodsData() {
        openStatus(false);
    }

    @Override
    public void initListeners() {
        openStatus(true);
    }

    /**
     * Puts goodsBean and the outcome in the status page's arguments and replaces this fragment
     * with that page.
     */
    private void openStatus(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleGoodsBean", goodsBean);
        bundle.putBoolean("isSuccess", success);
        PayStatusFragment statusFragment = new PayStatusFragment();
        statusFragment.setArguments(bundle);
        startFragmentAndDestroyCurrent(statusFragment, true);
    }
}
