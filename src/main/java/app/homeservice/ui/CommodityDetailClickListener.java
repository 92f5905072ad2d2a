/*
 * Handles a click on a commodity by opening its service introduction screen. Created with the
 * fragment and a HealthCheckBean, it acts as a one-argument function that takes the clicked View.
 * On invoke it puts the bean's commodityId into a Bundle under "commodityId". It then uses QMUI's
 * intentOf to build an intent that starts AppointServiceDetailActivity hosting
 * ServiceIntroduceFragment with that bundle. It returns Unit.
 */
package app.homeservice.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean;
import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CommodityDetailClickListener extends Lambda implements Function1 {
    public final BaseMainServiceFragment fragment;
    public final HealthCheckBean bean;

    public CommodityDetailClickListener(BaseMainServiceFragment baseMainServiceFragment, HealthCheckBean healthCheckBean) {
        super(1);
        this.fragment = baseMainServiceFragment;
        this.bean = healthCheckBean;
    }

    @Override
    public Object invoke(Object obj) {
        // The clicked view is only checked for null; nothing else about it is used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Fragment baseFragment = this.fragment;
        // The id is read from the bean when the click happens, not when the listener is built.
        int commodityId = this.bean.getCommodityId();
        int defaultInt = BaseMainServiceFragment.NO_TAB;
        Objects.requireNonNull(baseFragment);
        Bundle bundle = new Bundle();
        bundle.putInt("commodityId", commodityId);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives, so no activity is started then.
        Intent intent = QMUIFragmentActivity.intentOf(baseFragment.requireContext(), AppointServiceDetailActivity.class,
                ServiceIntroduceFragment.class, bundle);
        baseFragment.requireContext().startActivity(intent);
        return Unit.INSTANCE;
    }
}
