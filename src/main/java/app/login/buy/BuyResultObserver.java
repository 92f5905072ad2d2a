/*
 * Reacts to a Boolean Resource on the buy screen. Ordinal 1 with error code 100003 shows the
 * server message as a toast when one is present, and other errors are ignored. Ordinal 0 with data
 * TRUE bundles the chosen commodity card, the phone and the user name. It then opens
 * LoginPayActivity hosting PayVipDetailFragment and finishes the buy screen.
 */
package app.login.buy;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;
import com.garvefen.healthmgr.login.act.LoginPayActivity;
import com.garvefen.healthmgr.login.fragment.PayVipDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BuyResultObserver implements Observer {
    public final LoginBuyActivity activity;

    public BuyResultObserver(LoginBuyActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginBuyActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int i = LoginBuyActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1 && resource.getErrorCode() == 100003) {
                String message = resource.getMessage();
                if (message != null) {
                    activity.showToast(message);
                    return;
                }
                return;
            }
            return;
        }
        // Ordinal 0 with FALSE or null data does nothing, so the user stays on this screen.
        if (Intrinsics.areEqual(resource.getData(), Boolean.TRUE)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("CommodityCardBean", activity.commodityCard);
            bundle.putString("phone", activity.phone);
            // 0 is View.VISIBLE. The typed name is sent only while the name container is shown,
            // and an empty string is sent otherwise, so the next screen always gets a userName
            // key.
            if (((ShapeLinearLayout) activity.findViewById(R.id.parent_et_name)).getVisibility() == 0) {
                bundle.putString("userName", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
            } else {
                bundle.putString("userName", "");
            }
            activity.startActivity(QMUIFragmentActivity.intentOf(activity, LoginPayActivity.class, PayVipDetailFragment.class, bundle));
            // Finishing right after the start removes the buy screen from the back stack, so back
            // from the pay screen does not return here.
            activity.finish();
        }
    }
}
