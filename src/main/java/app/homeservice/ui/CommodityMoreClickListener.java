/*
 * Click handler that opens the more-services screen for one commodity group. It packs the group's
 * commodity DTO list and the commodity type into a Bundle and hands it, with an Intent for
 * MoreXzServiceActivity, to UiHelper.startFragmentActivity from the home fragment's activity.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvefen.healthmgr.homeservice.act.MoreXzServiceActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityBean;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.List;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommodityMoreClickListener extends Lambda implements Function1 {
    public final HomeFragment homeFragment;
    public final CommodityBean commodity;
    /**
     * Passed along under the commodityType key.
     */
    public final int commodityType;

    /**
     * Generic Function1 entry point: casts the argument to View, runs the typed click logic and
     * returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Fragment homeFragment = this.homeFragment;
        Pair[] pairArr = new Pair[2];
        List commodityDTOList = this.commodity.getCommodityDTOList();
        pairArr[0] = new Pair<>("commodity", commodityDTOList);
        Integer type = this.commodityType;
        pairArr[1] = new Pair<>("commodityType", type);
        FragmentActivity activity = homeFragment.getActivity();
        // A fragment not attached to an activity has no context to launch from, so the click is
        // ignored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MoreXzServiceActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle l2 = CommonExtKt.toBundle(pairArr);
        UiHelper.startFragmentActivity(l2, intent, l2, activity, intent);
    }

    public CommodityMoreClickListener(HomeFragment homeFragment, CommodityBean commodityBean, int i) {
        super(1);
        this.homeFragment = homeFragment;
        this.commodity = commodityBean;
        this.commodityType = i;
    }
}
