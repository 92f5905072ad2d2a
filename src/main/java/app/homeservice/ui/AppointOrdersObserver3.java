/*
 * Applies one page of reservation results to the orders fragment, keeping its paging fields and
 * its accumulated records list. For status ordinal 0 with data, it stores the current page and
 * page count, toggles the empty view against the list, replaces records on refresh or appends on
 * load-more, and pushes the list to the RecyclerView. Ordinals 0 and 1 both end with
 * finishRefreshAndLoad; other ordinals do nothing.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;

public final class AppointOrdersObserver3 implements Observer {
    public final AppointOrdersFragment appointOrdersFragment;

    @Override
    public final void onChanged(Object obj) {
        AppointOrdersFragment fragment = this.appointOrdersFragment;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                fragment.finishRefreshAndLoad();
            }
        } else {
            ReservationBean data = (ReservationBean) resource.getData();
            if (data != null) {
                // Stores the server's current page and page count on the fragment for its paging.
                fragment.pageIndex = data.getCurrent();
                fragment.maxPageIndex = data.getPages();
                boolean isRefresh = fragment.isRefreshing;
                View view = null;
                // The empty view shows only for a refresh that returns no records; an empty
                // load-more page keeps the existing list visible.
                if (isRefresh && data.getRecords().isEmpty()) {
                    View root = fragment.getView();
                    ((LinearLayout) (root == null ? null : root.findViewById(R$id.empty_view))).setVisibility(0);
                    View root2 = fragment.getView();
                    ((RecyclerView) (root2 == null ? null : root2.findViewById(R$id.reser_rv))).setVisibility(8);
                } else {
                    View root = fragment.getView();
                    ((LinearLayout) (root == null ? null : root.findViewById(R$id.empty_view))).setVisibility(8);
                    View root2 = fragment.getView();
                    ((RecyclerView) (root2 == null ? null : root2.findViewById(R$id.reser_rv))).setVisibility(0);
                }
                // On refresh, old rows are cleared and the emptied list is pushed to the adapter
                // before the new rows are added, so a refresh replaces rather than appends; e.g.
                // 10 held rows plus a refreshed page of 5 end as 5.
                if (fragment.isRefreshing && fragment.records.size() > 0) {
                    fragment.records.clear();
                    View root = fragment.getView();
                    View recyclerView;
                    if (root == null) {
                        recyclerView = null;
                    } else {
                        recyclerView = root.findViewById(R$id.reser_rv);
                    }
                    RecyclerViewExtKt.updateData((RecyclerView) recyclerView, fragment.records);
                }
                fragment.records.addAll(data.getRecords());
                View root = fragment.getView();
                if (root != null) {
                    view = root.findViewById(R$id.reser_rv);
                }
                RecyclerViewExtKt.updateData((RecyclerView) view, fragment.records);
            }
            // Runs even when data is null, so the refresh and load state still ends.
            fragment.finishRefreshAndLoad();
        }
    }

    public AppointOrdersObserver3(AppointOrdersFragment appointOrdersFragment) {
        this.appointOrdersFragment = appointOrdersFragment;
    }
}
