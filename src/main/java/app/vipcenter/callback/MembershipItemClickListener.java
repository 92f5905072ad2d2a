/*
 * Grid item click handler on the membership screen that opens the detail screen for one power. It
 * reads the card at the activity's currentPosition and passes three values as extras: that card's
 * customer membership id, its membership id and the clicked power's id.
 */
package app.vipcenter.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.act.PowerDetailActivity;
import com.garvefen.healthmgr.vipcenter.bean.FunctionPower;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipItemClickListener implements OnItemClickListener {
    public final MembershipActivity activity;

    public MembershipItemClickListener(MembershipActivity membershipActivity) {
        this.activity = membershipActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        MembershipActivity membershipActivity = this.activity;
        int i3 = MembershipActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(membershipActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        Pair[] extras = new Pair[3];
        // The card comes from currentPosition, not from the adapter. The clicked position i2
        // indexes that card's power list, so the grid must be showing that same list or the wrong
        // power, or an index error, follows.
        extras[0] = new Pair<>("customerMembershipId", membershipActivity.memberShipList.get(membershipActivity.currentPosition).getCustomerMembershipId());
        extras[1] = new Pair<>("membershipId", membershipActivity.memberShipList.get(membershipActivity.currentPosition).getMembershipId());
        extras[2] = new Pair<>("selectId", ((FunctionPower) membershipActivity.memberShipList.get(membershipActivity.currentPosition).getFunctionPowerList().get(i2)).getPowerId());
        Intent intent = new Intent(membershipActivity, PowerDetailActivity.class);
        // An Intent is never an Activity, so this check always passes and FLAG_ACTIVITY_NEW_TASK
        // is always added.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = CommonExtKt.toBundle(extras);
        // If the pairs cannot be turned into a bundle, this throws before anything starts.
        Intrinsics.checkNotNull(bundle);
        intent.putExtras(bundle);
        membershipActivity.startActivity(intent);
    }
}
