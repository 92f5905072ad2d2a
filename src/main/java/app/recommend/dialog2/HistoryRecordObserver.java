/*
 * Applies one page of history results to the history fragment. On the status with ordinal 0 and
 * non-null data, it stores the current page and the page count, then either fills the adapter or
 * shows the empty view. On ordinals 0 and 1 it ends the refresh and load-more indicators, and any
 * other status leaves the fragment unchanged.
 */
package app.recommend.dialog2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.SuperRecommendBean;
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendHisFragment;

public final class HistoryRecordObserver implements Observer {
    public final SuperRecommendHisFragment fragment;

    public HistoryRecordObserver(SuperRecommendHisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        View view = null;
        Resource resource = (Resource) t;
        int i = SuperRecommendHisFragment.INIT_ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (resource.getStatus().ordinal()) {
            case 0:
                SuperRecommendBean data = (SuperRecommendBean) resource.getData();
                if (data != null) {
                    // page and maxPage are copied from the response, so paging state follows what
                    // the server reports.
                    fragment.page = data.getCurrent();
                    fragment.maxPage = data.getPages();
                    // A non-empty page replaces the adapter contents and hides the empty view (8
                    // is View.GONE). An empty page shows the empty view (0 is View.VISIBLE) and
                    // leaves the adapter's old rows in place.
                    if (!data.getRecords().isEmpty()) {
                        fragment.getAdapter().setList(data.getRecords());
                        View view2 = fragment.getView();
                        LinearLayout linearLayout = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.empty_view));
                        linearLayout.setVisibility(8);
                    } else {
                        View view3 = fragment.getView();
                        if (view3 != null) {
                            view = view3.findViewById(R.id.empty_view);
                        }
                        LinearLayout linearLayout2 = (LinearLayout) view;
                        linearLayout2.setVisibility(0);
                    }
                }
                // This is also reached when data is null, so every ordinal-0 result stops the
                // indicators.
                fragment.finishRefreshAndLoad();
                break;
            // Ordinal 1 only stops the indicators. page and maxPage keep their previous values.
            case 1:
                fragment.finishRefreshAndLoad();
                break;
        }
    }
}
