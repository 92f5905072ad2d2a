/*
 * Applies each meet history resource to the fragment's paged list. For a page result it stores the
 * current and total page numbers and shows either the empty view or the list. It then appends the
 * records to the fragment's records list, pushes that list to the RecyclerView and ends the
 * refresh. Statuses other than 0 and 1 change nothing.
 */
package app.meet.introduce;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.MeetHistory;
import com.garvefen.talverio.call.fragment.MeetHistoryFrament;

public final class MeetHistoryChangeObserver implements Observer<Resource<MeetHistory>> {
    public final MeetHistoryFrament fragment;

    @Override
    public final void onChanged(Resource<MeetHistory> resource) {
        // Status 0 delivers a page of records; status 1 only ends the refresh
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                fragment.finishRefreshLoad();
            }
        } else {
            MeetHistory data = resource.getData();
            if (data != null) {
                fragment.page = data.getCurrent();
                fragment.lastPage = data.getPages();
                // The empty view appears only for an empty first page; an empty later page keeps
                // the existing list visible.
                if (fragment.isFirstPage && data.getRecords().isEmpty()) {
                    View root = fragment.getView();
                    ((LinearLayout) (root == null ? null : root.findViewById(R.id.empty_view))).setVisibility(View.VISIBLE);
                    View listRoot = fragment.getView();
                    ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.meetRv))).setVisibility(View.GONE);
                } else {
                    View root = fragment.getView();
                    ((LinearLayout) (root == null ? null : root.findViewById(R.id.empty_view))).setVisibility(View.GONE);
                    View listRoot = fragment.getView();
                    ((RecyclerView) (listRoot == null ? null : listRoot.findViewById(R.id.meetRv))).setVisibility(View.VISIBLE);
                }

                // On a first page the old records are cleared, and the emptied list is pushed,
                // before the new page is appended, so a refresh replaces the list rather than
                // extending it. Later pages accumulate, so two pages of 10 give 20 rows.
                if (fragment.isFirstPage && fragment.records.size() > 0) {
                    fragment.records.clear();
                    View root = fragment.getView();
                    RecyclerViewExtKt.updateData((RecyclerView) (root == null ? null : root.findViewById(R.id.meetRv)), fragment.records);
                }
                fragment.records.addAll(data.getRecords());

                View root = fragment.getView();
                RecyclerViewExtKt.updateData((RecyclerView) (root == null ? null : root.findViewById(R.id.meetRv)), fragment.records);
            }
            // A null data still ends the refresh and leaves the counters and views unchanged.
            fragment.finishRefreshLoad();
        }
    }

    public MeetHistoryChangeObserver(MeetHistoryFrament fragment) {
        this.fragment = fragment;
    }
}
