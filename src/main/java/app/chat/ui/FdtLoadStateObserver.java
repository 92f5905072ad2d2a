package app.chat.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R$id;
import com.garvefen.common.act.FdtActivity;

import java.util.Collection;

import app.ui.model.state.LoadState;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Finishes the refresh or load-more when loading ends and toggles the empty view.
 */
public final class FdtLoadStateObserver implements Observer {
    public final FdtActivity activity;

    public FdtLoadStateObserver(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FdtActivity activity = this.activity;
        LoadState state = (LoadState) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state != LoadState.Loading) {
            // refreshing chooses which SmartRefreshLayout finish method is called, pull-down or
            // load-more.
            if (activity.getFdtSearchVM().refreshing) {
                ((SmartRefreshLayout) activity.findViewById(R$id.refresh)).k();
            } else {
                ((SmartRefreshLayout) activity.findViewById(R$id.refresh)).m();
            }
            // The grey background and hidden empty view are the default for every non-loading
            // state.
            int refresh = R$id.refresh;
            ((SmartRefreshLayout) activity.findViewById(refresh)).setBackgroundColor(Color.parseColor("#F9FAFE"));
            int rlEmpty = R$id.rl_empty;
            RelativeLayout layout = (RelativeLayout) activity.findViewById(rlEmpty);
            Intrinsics.checkNotNullExpressionValue(layout, "rl_empty");
            ViewExtKt.gone(layout);
            // A null state maps to -1 and matches no case.
            int mapped = state == null ? -1 : FdtActivity.WhenMappings.$SwitchMap$app$ui$model$state$LoadState[state.ordinal()];
            // Only mapped case 1 can show the empty view, and only when listData is null or empty.
            if (mapped == 1) {
                Collection collection = activity.getFdtSearchVM().listData.getValue();
                // Show the empty view when there is no data
                if (collection == null || collection.isEmpty()) {
                    ((SmartRefreshLayout) activity.findViewById(refresh)).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    RelativeLayout layout1 = (RelativeLayout) activity.findViewById(rlEmpty);
                    Intrinsics.checkNotNullExpressionValue(layout1, "rl_empty");
                    ViewExtKt.visible(layout1);
                }
            }
        }
    }
}
