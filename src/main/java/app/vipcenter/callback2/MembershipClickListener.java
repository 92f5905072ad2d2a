/*
 * Uses the info captured at construction, so a tap opens the membership held when the listener was
 * made, even if the fragment has newer data.
 */
package app.vipcenter.callback2;

import android.content.Intent;
import android.view.View;

import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;
import com.garvefen.healthmgr.vipcenter.bean.CurrentVipInfoBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click on the Me tab membership card: opens the membership screen on this membership.
 */
public final class MembershipClickListener extends Lambda implements Function1 {
    public final NewMyFragment fragment;
    public final CurrentVipInfoBean info;

    public MembershipClickListener(NewMyFragment fragment, CurrentVipInfoBean info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public Object invoke(Object view) {
        // The intent uses the tapped view's context, but it is started through the fragment.
        Intent intent = new Intent(((View) view).getContext(), MembershipActivity.class);
        intent.putExtra("customerMembershipId", info.getCustomerMembershipId());
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
