/*
 * Updates AllServiceActivity from a list Resource. Only the status with ordinal 0 is handled: a
 * non-empty list shows serviceRv and hides empty_view, an empty list does the reverse, and in both
 * cases the adapter gets the list. A null list shows empty_view and hides serviceRv without
 * calling the adapter.
 */
package app.homeservice.listener;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;

public final class AllServiceStatusObserver implements Observer {
    public final AllServiceActivity activity;

    public AllServiceStatusObserver(AllServiceActivity allServiceActivity) {
        this.activity = allServiceActivity;
    }

    @Override
    public final void onChanged(final Object t) {
        AllServiceActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Other statuses fall through and leave both views as they were.
        if (resource.getStatus().ordinal() == 0) {
            // The data must be a List, or the cast throws ClassCastException.
            Collection data = (List) resource.getData();
            // result is set to Unit only after the list has been applied, so null means the data
            // was null.
            Unit result;
            if (data == null) {
                result = null;
            } else {
                // Non-empty data hides the empty view and shows the RecyclerView again.
                if (!data.isEmpty()) {
                    LinearLayout emptyView = (LinearLayout) activity.findViewById(R$id.empty_view);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                    ViewExtKt.hide(emptyView);
                    RecyclerView serviceRv = (RecyclerView) activity.findViewById(R$id.serviceRv);
                    Intrinsics.checkNotNullExpressionValue(serviceRv, "serviceRv");
                    ViewExtKt.show(serviceRv);
                } else {
                    LinearLayout emptyView = (LinearLayout) activity.findViewById(R$id.empty_view);
                    Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                    ViewExtKt.show(emptyView);
                    RecyclerView serviceRv = (RecyclerView) activity.findViewById(R$id.serviceRv);
                    Intrinsics.checkNotNullExpressionValue(serviceRv, "serviceRv");
                    ViewExtKt.hide(serviceRv);
                }
                // The adapter is given the list whether or not it is empty.
                activity.getAdapter().setList(data);
                result = Unit.INSTANCE;
            }
            // No data at all is shown like an empty list
            if (result == null) {
                LinearLayout emptyView = (LinearLayout) activity.findViewById(R$id.empty_view);
                Intrinsics.checkNotNullExpressionValue(emptyView, "empty_view");
                ViewExtKt.show(emptyView);
                RecyclerView serviceRv = (RecyclerView) activity.findViewById(R$id.serviceRv);
                Intrinsics.checkNotNullExpressionValue(serviceRv, "serviceRv");
                ViewExtKt.hide(serviceRv);
            }
        }
    }
}
