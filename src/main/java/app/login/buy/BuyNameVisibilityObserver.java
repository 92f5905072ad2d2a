/*
 * Observes a Resource and shows or hides the name-entry container on the buy screen based on its
 * Boolean data. Only the ordinal-0 status acts. Data equal to Boolean.FALSE shows parent_et_name.
 * Any other data, including TRUE and null, hides it. BuySubmitClickListener and BuyResultObserver
 * read this visibility later to decide whether a name is required and whether it is sent on.
 */
package app.login.buy;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class BuyNameVisibilityObserver implements Observer {
    public final LoginBuyActivity activity;

    public BuyNameVisibilityObserver(LoginBuyActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AppCompatActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int i = LoginBuyActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Statuses other than ordinal 0 return without touching the view, so the container keeps
        // whatever state it last had.
        if (resource.getStatus().ordinal() == 0) {
            if (Intrinsics.areEqual(resource.getData(), Boolean.FALSE)) {
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) activity.findViewById(R.id.parent_et_name);
                Intrinsics.checkNotNullExpressionValue(shapeLinearLayout, "parent_et_name");
                ViewExtKt.show(shapeLinearLayout);
                return;
            }
            ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) activity.findViewById(R.id.parent_et_name);
            Intrinsics.checkNotNullExpressionValue(shapeLinearLayout2, "parent_et_name");
            ViewExtKt.hide(shapeLinearLayout2);
        }
    }
}
