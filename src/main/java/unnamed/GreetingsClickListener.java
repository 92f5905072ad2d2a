/*
 * Reacts to clicks on the home screen's greeting card, backed by a GreetingsGetData and its
 * HomeFragment host. Mode 0 routes a consultation request. Without a positive fdt id it shows the
 * member hotline dialog. A guest customer is sent through MemberVM as a
 * CustomerServiceTimesCoroutine request. Otherwise, a positive IM group id opens ChatActivity with
 * the group, fdt and member ids as string extras. Mode 1 opens the health doctor guide in
 * WebNewActivity, and mode 2 opens FdtFragment inside FragContainerActivity. Customer status and
 * user data are read from the shared AppSession live values at click time.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.act.WebNewActivity;
import com.garvefen.common.base.FragContainerActivity;
import com.garvefen.common.bean.CustomerStatus;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.fragment.FdtFragment;
import com.garvefen.healthmgr.bean.GreetingsGetData;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.garvefen.healthmgr.vm.MemberVM;

import app.vm.coroutine.AppSession;
import app.member.coroutine.CustomerServiceTimesCoroutine;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GreetingsClickListener extends Lambda implements Function1 {
    public final int mode;
    public final Object greetings;
    public final Object host;

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // An fdt id of 0 or below always falls back to the hotline dialog, whatever the
                // session state.
                if (((GreetingsGetData) this.greetings).getFdtId() <= 0) {
                    HomeFragment.showMemberHotlineDialog((HomeFragment) this.host);
                } else if (AppSession.customerStatusData.getValue() != null) {
                    CustomerStatus status = AppSession.customerStatusData.getValue();
                    Boolean guest = status == null ? null : status.getGuest();
                    // A status without a guest value throws NullPointerException here.
                    Intrinsics.checkNotNull(guest);
                    if (guest.booleanValue()) {
                        MemberVM memberVM = ((HomeFragment) this.host).getMemberVM();
                        // The customer id defaults to 0 when there is no user or no id. For
                        // example, a guest with no user loaded sends 0.
                        long j = 0;
                        User value = AppSession.userData.getValue();
                        if (value != null) {
                            Long customer_id = value.getCustomer_id();
                            if (customer_id != null) {
                                j = customer_id.longValue();
                            }
                        }
                        // Setting dataBean hands the request to MemberVM. No chat screen is
                        // started from this branch.
                        memberVM.dataBean.setValue(new CustomerServiceTimesCoroutine(j, ((GreetingsGetData) this.greetings).getImGroupId(), ((GreetingsGetData) this.greetings).getFdtId(), null));
                    } else if (((GreetingsGetData) this.greetings).getImGroupId() > 0) {
                        // A non-guest with a positive group id gets the three chat extras, each
                        // converted to a string.
                        HomeFragment homeFragment = (HomeFragment) this.host;
                        Pair[] pairArr = new Pair[3];
                        String valueOf = String.valueOf(((GreetingsGetData) this.greetings).getImGroupId());
                        pairArr[0] = new Pair<>("group_id", valueOf);
                        String valueOf2 = String.valueOf(((GreetingsGetData) this.greetings).getFdtId());
                        pairArr[1] = new Pair<>("fdt_id", valueOf2);
                        User value2 = AppSession.userData.getValue();
                        // String.valueOf on a null customer id yields the text "null", so
                        // member_id is always present. For example, with no user the extra is
                        // "null".
                        String valueOf3 = String.valueOf(value2 == null ? null : value2.getCustomer_id());
                        pairArr[2] = new Pair<>("member_id", valueOf3);
                        // getActivity returns null when the fragment is detached. In that case no
                        // chat opens and the click is dropped.
                        Context activity = homeFragment.getActivity();
                        if (activity != null) {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            if (!((Object) intent instanceof Activity)) {
                                intent.addFlags(268435456);
                            }
                            Bundle l2 = CommonExtKt.toBundle(pairArr);
                            Intrinsics.checkNotNull(l2);
                            intent.putExtras(l2);
                            activity.startActivity(intent);
                        }
                    } else {
                        // A non-guest without a positive group id gets no action.
                        return Unit.INSTANCE;
                    }
                } else if (((GreetingsGetData) this.greetings).getImGroupId() > 0) {
                    // With the status unknown, the guest check is skipped, and the chat opens as
                    // for a non-guest whenever the group id is positive.
                    HomeFragment homeFragment2 = (HomeFragment) this.host;
                    Pair[] pairArr2 = new Pair[3];
                    String valueOf4 = String.valueOf(((GreetingsGetData) this.greetings).getImGroupId());
                    pairArr2[0] = new Pair<>("group_id", valueOf4);
                    String valueOf5 = String.valueOf(((GreetingsGetData) this.greetings).getFdtId());
                    pairArr2[1] = new Pair<>("fdt_id", valueOf5);
                    User value3 = AppSession.userData.getValue();
                    String valueOf6 = String.valueOf(value3 == null ? null : value3.getCustomer_id());
                    pairArr2[2] = new Pair<>("member_id", valueOf6);
                    Context activity2 = homeFragment2.getActivity();
                    if (activity2 != null) {
                        Intent intent2 = new Intent(activity2, ChatActivity.class);
                        if (!((Object) intent2 instanceof Activity)) {
                            intent2.addFlags(268435456);
                        }
                        Bundle l22 = CommonExtKt.toBundle(pairArr2);
                        Intrinsics.checkNotNull(l22);
                        intent2.putExtras(l22);
                        activity2.startActivity(intent2);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                WebNewActivity.Companion companion = WebNewActivity.Companion;
                String healthDoctorGuideTitle = ((GreetingsGetData) this.greetings).getHealthDoctorGuideTitle();
                String healthDoctorGuide = ((GreetingsGetData) this.greetings).getHealthDoctorGuide();
                // requireContext throws IllegalStateException if the fragment is not attached,
                // unlike the getActivity checks in mode 0.
                Context requireContext = ((HomeFragment) this.host).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Passes the guide title and the guide value together with the fragment's context.
                WebNewActivity.Companion.start$default(companion, healthDoctorGuideTitle, null, healthDoctorGuide, null, null, null, false, false, requireContext, 250);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Uses the same fdt id check as mode 0. With a valid id, the team screen opens
                // only when user data is present; otherwise the click does nothing.
                if (((GreetingsGetData) this.greetings).getFdtId() <= 0) {
                    HomeFragment.showMemberHotlineDialog((HomeFragment) this.host);
                } else if (AppSession.userData.getValue() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fdt_id", String.valueOf(((GreetingsGetData) this.greetings).getFdtId()));
                    String teamName = ((GreetingsGetData) this.greetings).getTeamName();
                    // A null team name throws here before the screen starts.
                    Intrinsics.checkNotNull(teamName);
                    FragContainerActivity.Companion.start$default(FragContainerActivity.Companion, teamName, FdtFragment.class.getName(), bundle, null, null, null, 56);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * Unlike the other listeners, the data object comes first and the host fragment second.
     */
    public GreetingsClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.mode = i;
        this.greetings = obj;
        this.host = obj2;
    }
}
