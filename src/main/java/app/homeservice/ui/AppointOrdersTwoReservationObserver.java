/*
 * Merges each page of needs into the fragment's records list. It also keeps the page counters, the
 * empty view and the refresh indicators in step with the result.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.ReservationBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersTwoFragment;

/**
 * Page results of the needs list: a refresh replaces the rows, a later page appends them; the
 * empty view shows only when a refresh brings back nothing.
 */
public final class AppointOrdersTwoReservationObserver implements Observer<Resource<ReservationBean>> {
    public final AppointOrdersTwoFragment fragment;

    public AppointOrdersTwoReservationObserver(AppointOrdersTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<ReservationBean> resource) {
        // The status is checked by enum position. Position 1 only stops the refresh and load-more
        // indicators, position 0 carries a page, and any other position returns without touching
        // the indicators.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 1) {
            fragment.finishRefreshAndLoad();
        }
        if (ordinal != 0) {
            return;
        }
        ReservationBean data = resource.getData();
        View root = fragment.getView();
        if (data != null && root != null) {
            // pageIndex and maxPageIndex take the response's current page and its page count.
            fragment.pageIndex = data.getCurrent();
            fragment.maxPageIndex = data.getPages();
            // Example: a refresh with 0 records shows empty_view and hides the list, while a
            // load-more page with 0 records keeps the list visible.
            boolean empty = fragment.isRefreshing && data.getRecords().isEmpty();
            ((LinearLayout) root.findViewById(R.id.empty_view)).setVisibility(empty ? View.VISIBLE : View.GONE);
            RecyclerView recyclerView = root.findViewById(R.id.reser_rv);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (fragment.isRefreshing) {
                fragment.records.clear();
            }
            fragment.records.addAll(data.getRecords());
            // The whole accumulated list is passed on, not only the new page.
            RecyclerViewExtKt.updateData(recyclerView, fragment.records);
        }
        fragment.finishRefreshAndLoad();
    }
}
