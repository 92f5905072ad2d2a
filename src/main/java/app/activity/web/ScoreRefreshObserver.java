/*
 * After each load-state change, ends pull-to-refresh and load-more on the refresh layout and
 * copies scoreVM.hasMore into its no-more-data flag. It also decides whether the empty-state text
 * shows: the text is hidden first and shown again only when the state is Empty and
 * scoreVM.listData holds no items.
 */
package app.activity.web;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ScoreActivity;

import java.util.Collection;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreRefreshObserver implements Observer {
    public final  ScoreActivity activity;
    @Override
    public final void onChanged(Object obj) {
        StateLiveData.State loadState = (StateLiveData.State) obj;
        int defaultIndex = ScoreActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int notDataId = R.id.tv_not_data;
        int refresh = R.id.refresh;
        SmartRefreshLayout refreshLayout = activity.findViewById(refresh);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // The layout is looked up again before each call, and each call is skipped if the view is
        // missing.
        refreshLayout = activity.findViewById(refresh);
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        refreshLayout = activity.findViewById(refresh);
        if (refreshLayout != null) {
            // Negated because the layout takes "no more data", while hasMore says further pages
            // exist.
            refreshLayout.setNoMoreData(!activity.getScoreVM().hasMore);
        }
        TextView tv_not_data = activity.findViewById(notDataId);
        Intrinsics.checkNotNullExpressionValue(tv_not_data, "tv_not_data");
        ViewExtKt.hide(tv_not_data);
        // An Empty state while listData still has items keeps the text hidden.
        if (loadState == StateLiveData.State.Empty) {
            Object dailyLists = activity.getScoreVM().listData.getValue();
            // checkNotNull throws if listData has no value at this point.
            Intrinsics.checkNotNull(dailyLists);
            if (((Collection) dailyLists).isEmpty()) {
                TextView emptyView = activity.findViewById(notDataId);
                Intrinsics.checkNotNullExpressionValue(emptyView, "tv_not_data");
                ViewExtKt.show(emptyView);
            }
        }
    }

    public ScoreRefreshObserver( ScoreActivity scoreActivity) {
        activity = scoreActivity;
    }
}
