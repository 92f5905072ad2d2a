/*
 * Applies a loaded service list to AllServiceActivity. When the Resource status is the first
 * constant of its enum, it shows either the RecyclerView or the empty view and hands the list to
 * the adapter. Any other status leaves the screen unchanged. A null list shows the empty view
 * without calling the adapter, so the adapter keeps what it last held.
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

public final class AllServiceResourceObserver implements Observer {
    public final AllServiceActivity activity;

    public AllServiceResourceObserver(AllServiceActivity allServiceActivity) {
        this.activity = allServiceActivity;
    }

    @Override
    public final void onChanged(final Object t) {
        AllServiceActivity activity = this.activity;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // ordinal() == 0 matches only the first constant of the status enum, so reordering that
        // enum changes which status this branch handles.
        if (resource.getStatus().ordinal() == 0) {
            // The data is cast to List, so a payload that is not a list would throw
            // ClassCastException here.
            Collection data = (List) resource.getData();
            // result stays null only when data is null, and that drives the fallback below.
            Unit result;
            if (data == null) {
                result = null;
            } else {
                // A non-empty list hides the empty view and makes the RecyclerView visible again.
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
                // This runs for empty lists too, so the adapter receives an empty list as well as
                // a filled one.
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
