/*
 * Replaces the activity's commodityCards with the list carried by a result whose status ordinal is
 * 0, then asks the activity to refresh its empty view.
 */
package account.associate;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.account.act.ConnectedAccountActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AssociateFriendListObserver implements Observer {
    public final ConnectedAccountActivity activity;

    public AssociateFriendListObserver(ConnectedAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        final ConnectedAccountActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            // The list is cleared before the null check, so a null payload leaves it empty and
            // updateEmptyView is not called.
            activity.commodityCards.clear();
            List list = (List) resource.getData();
            if (list != null) {
                activity.commodityCards.addAll(list);
                activity.updateEmptyView();
            }
        }
    }
}
