/*
 * Updates FdtActivity's pull-to-refresh list after each load state other than Loading. It ends the
 * running refresh or load-more, restores the default background and hides the empty view. When the
 * state is Empty and the view model holds no items, it then shows the empty view on a white
 * background. Because of that reset, a result with data after an empty one leaves no empty view
 * behind.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R$id;
import com.garvefen.common.act.FdtActivity;

import java.util.Collection;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class FdtLoadStateObserver implements Observer {
    public final FdtActivity activity;

    public FdtLoadStateObserver(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FdtActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A Loading state changes nothing, so the refresh indicator stays until a later state
        // arrives.
        if (state != StateLiveData.State.Loading) {
            // The first page finishes the pull-down refresh, later pages the load-more.
            if (activity.getFdtSearchVM().pageNum == 1) {
                ((SmartRefreshLayout) activity.findViewById(R$id.refresh)).finishRefresh();
            } else {
                ((SmartRefreshLayout) activity.findViewById(R$id.refresh)).finishLoadMore();
            }
            // The background and the empty view are reset on every finished load, before the Empty
            // check can override them.
            int refresh = R$id.refresh;
            ((SmartRefreshLayout) activity.findViewById(refresh)).setBackgroundColor(Color.parseColor("#F9FAFE"));
            // The same rl_empty id is used both to hide the view here and to show it again below.
            int rlEmpty = R$id.rl_empty;
            RelativeLayout layout = (RelativeLayout) activity.findViewById(rlEmpty);
            Intrinsics.checkNotNullExpressionValue(layout, "rl_empty");
            ViewExtKt.hide(layout);
            // Only the Empty state can show the empty view, and only when listData is null or empty.
            if (state == StateLiveData.State.Empty) {
                Collection collection = activity.getFdtSearchVM().listData.getValue();
                // Show the empty view when there is no data
                if (collection == null || collection.isEmpty()) {
                    ((SmartRefreshLayout) activity.findViewById(refresh)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    RelativeLayout layout1 = (RelativeLayout) activity.findViewById(rlEmpty);
                    Intrinsics.checkNotNullExpressionValue(layout1, "rl_empty");
                    ViewExtKt.show(layout1);
                }
            }
        }
    }
}
