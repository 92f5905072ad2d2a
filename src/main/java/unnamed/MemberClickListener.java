/*
 * Handles clicks on the member page fragment MyFragment. Mode 0 opens MemberProfileActivity with
 * is_show set to false, but only while the fragment is attached to an activity. Modes 1 to 3 call
 * BuyServiceActivity.start with a title, a numeric code, true and the fragment's required context.
 * Mode 1 passes the package upgrade and renewal title with 8, mode 2 the membership renewal and
 * upgrade title with 6, and mode 3 that same membership title with 7. Other modes throw
 * NullPointerException.
 */
package unnamed;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.act.MemberProfileActivity;
import com.garvefen.healthmgr.vipcenter.fragment.MyFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberClickListener extends Lambda implements Function1 {
    public final Object host;
    public final int mode;

    public MemberClickListener(int i, Object obj) {
        super(1);
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    String str2 = "会员续费及会员升级";
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // whereas mode 0 checks getActivity for null and skips the launch.
                    Context requireContext2 = ((MyFragment) host).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    BuyServiceActivity.start(str2, 7, true, requireContext2);
                    return unit;
                }
                // Mode 2 shares its title with mode 3 and differs only in the code it passes.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                String str3 = "会员续费及会员升级";
                Context requireContext3 = ((MyFragment) host).requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                BuyServiceActivity.start(str3, 6, true, requireContext3);
                return unit;
            }
            Intrinsics.checkNotNullParameter((View) obj, "it");
            String str = "套餐升级及套餐续费";
            Context requireContext = ((MyFragment) host).requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            BuyServiceActivity.start(str, 8, true, requireContext);
            return unit;
        }
        Intrinsics.checkNotNullParameter((View) obj, "it");
        MyFragment myFragment2 = (MyFragment) host;
        Pair[] pairArr2 = new Pair[1];
        pairArr2[0] = new Pair<>("is_show", Boolean.FALSE);
        // A detached fragment gives null here, and nothing is started.
        Context context3 = myFragment2.getActivity();
        if (context3 != null) {
            Intent intent2 = new Intent(context3, MemberProfileActivity.class);
            if (!((Object) intent2 instanceof Activity)) {
                intent2.addFlags(268435456);
            }
            Bundle bundle = CommonExtKt.toBundle(pairArr2);
            Intrinsics.checkNotNull(bundle);
            intent2.putExtras(bundle);
            context3.startActivity(intent2);
        }
        return unit;
    }
}
