/*
 * Opens screens from a home fragment, chosen by kind: kind 0 the reservation manager, kind 1 the
 * member profile with "is_show" false, and kind 2 the service chat built from the signed-in user
 * in AppSession.userData. Each branch starts the activity from the fragment's host activity and
 * does nothing when getActivity returns null, so clicks after detach are dropped. Extras are
 * turned from Kotlin pairs into a Bundle by CommonExtKt.toBundle.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.act.MemberProfileActivity;
import com.garvefen.healthmgr.homeservice.act.ReservationManagerActivity;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import app.vm.coroutine.AppSession;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handlers of the home page: reservations, member profile and the service chat.
 */
public final class HomeFragmentClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public HomeFragmentClickHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Filled only in case 2 when a user is present; String.valueOf later turns a null value
        // into the text "null".
        Long customerId = null;
        // Stays null in case 1 unless the fragment has a host activity.
        Context context = null;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Context hostActivity = ((HomeFragment) this.target).getActivity();
                if (hostActivity != null) {
                    Intent intent = new Intent(hostActivity, ReservationManagerActivity.class);
                    // An Intent is never an Activity, so this adds the launch flag on every call;
                    // cases 1 and 2 repeat the same pattern.
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    hostActivity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeFragment homeFragment = (HomeFragment) this.target;
                Pair[] pairArr = {new Pair<>("is_show", Boolean.FALSE)};
                Context activity = homeFragment.getActivity();
                if (activity != null) {
                    context = activity;
                }
                if (context != null) {
                    Intent intent2 = new Intent(context, MemberProfileActivity.class);
                    if (!((Object) intent2 instanceof Activity)) {
                        intent2.addFlags(268435456);
                    }
                    Bundle l2 = CommonExtKt.toBundle(pairArr);
                    // A null Bundle from toBundle throws a NullPointerException here, before
                    // anything is started.
                    Intrinsics.checkNotNull(l2);
                    intent2.putExtras(l2);
                    context.startActivity(intent2);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                NoStickyLiveData<User> noStickyLiveData = AppSession.userData;
                // The chat opens only when a user is loaded and its cstIMGroupId is non-empty;
                // otherwise the click does nothing.
                if (noStickyLiveData.getValue() != null) {
                    User user = noStickyLiveData.getValue();
                    String cstIMGroupId = user == null ? null : user.getCstIMGroupId();
                    if (!(cstIMGroupId == null || cstIMGroupId.length() == 0)) {
                        HomeFragment homeFragment2 = (HomeFragment) this.target;
                        Pair[] pairArr2 = new Pair[4];
                        // Each extra rereads userData, and each read falls back to null when the
                        // value is missing.
                        User user2 = noStickyLiveData.getValue();
                        pairArr2[0] = new Pair("group_id", user2 == null ? null : user2.getCstIMGroupId());
                        User user3 = noStickyLiveData.getValue();
                        // String.valueOf on a null id yields "null", so fdt_id and member_id are
                        // always strings, for example "null" when cst_id is missing.
                        pairArr2[1] = new Pair("fdt_id", String.valueOf(user3 == null ? null : user3.getCst_id()));
                        User user4 = noStickyLiveData.getValue();
                        if (user4 != null) {
                            customerId = user4.getCustomer_id();
                        }
                        pairArr2[2] = new Pair("member_id", String.valueOf(customerId));
                        // Sends true under the key "is_serviceis_service", exactly as written.
                        pairArr2[3] = new Pair("is_serviceis_service", Boolean.TRUE);
                        Context activity2 = homeFragment2.getActivity();
                        if (activity2 != null) {
                            Intent intent3 = new Intent(activity2, ChatActivity.class);
                            if (!((Object) intent3 instanceof Activity)) {
                                intent3.addFlags(268435456);
                            }
                            Bundle l22 = CommonExtKt.toBundle(pairArr2);
                            Intrinsics.checkNotNull(l22);
                            intent3.putExtras(l22);
                            activity2.startActivity(intent3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
