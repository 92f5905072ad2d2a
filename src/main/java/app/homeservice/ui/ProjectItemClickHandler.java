/*
 * Handles taps on a project in the home list by checking the customer status held in AppSession
 * first. A protected-term customer gets the member hotline dialog, a guest gets an upgrade
 * confirmation dialog, and everyone else, including when no status is loaded yet, opens the
 * project detail screen with the tapped project's name and id.
 */
package app.homeservice.ui;

import app.support.UiExt;
import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.bean.CustomerStatus;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.act.ProjectDetailsActivity;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import java.util.List;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProjectItemClickHandler extends Lambda implements Function3 {

    public final HomeFragment homeFragment;

    public ProjectItemClickHandler(HomeFragment homeFragment) {
        super(3);
        this.homeFragment = homeFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(viewHolder, "$noName_1");
        AppSession appSession = AppSession.INSTANCE;
        // When the status LiveData is empty both checks are skipped and the tap goes straight to
        // the detail screen.
        Object status = AppSession.customerStatusData.getValue();
        Boolean b = null;
        if (status != null) {
            CustomerStatus customerStatus = AppSession.customerStatusData.getValue();
            Boolean protectTerm;
            if (customerStatus == null) {
                protectTerm = null;
            } else {
                protectTerm = customerStatus.getProtect_term();
            }
            // A loaded status with a null protect_term throws here rather than falling through.
            Intrinsics.checkNotNull(protectTerm);
            if (protectTerm) {
                HomeFragment.showMemberHotlineDialog(this.homeFragment);
                return Unit.INSTANCE;
            }
        }
        if (AppSession.customerStatusData.getValue() != null) {
            CustomerStatus customerStatus2 = AppSession.customerStatusData.getValue();
            if (customerStatus2 != null) {
                b = customerStatus2.getGuest();
            }
            // The same rule holds for guest: a status object whose guest value is null throws.
            Intrinsics.checkNotNull(b);
            if (b) {
                HomeFragment fragment = this.homeFragment;
                String content = "该服务为青禾亲情会员专属，点击升级即可享受更多";
                // The dialog gets a BuyServiceCallback bound to this fragment, and the method
                // returns without opening the detail screen.
                UiExt.showConfirmDialog(fragment.getContext(), "尊敬的嘉宾您好", content, "", "升级会员", new BuyServiceCallback(fragment));
                return Unit.INSTANCE;
            }
        }
        HomeFragment fragment2 = this.homeFragment;
        Pair[] pairArr = new Pair[2];
        // intValue is the tapped position in data, so it must be a valid index or get throws.
        pairArr[0] = new Pair<>("title", ((ProjectBean.ItemListBean) list.get(intValue)).getProjectName());
        pairArr[1] = new Pair<>("project_id", ((ProjectBean.ItemListBean) list.get(intValue)).getProjectId());
        FragmentActivity activity = fragment2.getActivity();
        // Without an attached activity nothing is started.
        if (activity != null) {
            Intent intent = new Intent(activity, ProjectDetailsActivity.class);
            // An Intent is never an Activity, so the flag 268435456 is always added.
            if (!((Object) intent instanceof Activity)) {
                intent.addFlags(268435456);
            }
            Bundle l2 = CommonExtKt.toBundle(pairArr);
            UiHelper.startContextActivity(l2, intent, l2, activity, intent);
        }
        return Unit.INSTANCE;
    }
}
