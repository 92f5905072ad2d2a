/*
 * Maps each load-state change of a paged list view model onto a pull-to-refresh layout and an
 * empty view. It ends any refresh or load-more animation and sets no-more-data from the view
 * model's hasMore flag. The empty view is shown only for the Empty or Error states.
 */
package app.vm.coroutine;

import android.view.View;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.vm.PageListVM;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver implements Observer<StateLiveData.State> {
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final PageListVM vm;

    public LoadStateObserver(SmartRefreshLayout smartRefreshLayout, PageListVM pageListVM, View view) {
        this.refreshLayout = smartRefreshLayout;
        this.vm = pageListVM;
        this.emptyView = view;
    }

    @Override
    public final void onChanged(StateLiveData.State loadState) {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        PageListVM pageListVM = this.vm;
        View view = this.emptyView;
        StateLiveData.State rst = loadState;

        Intrinsics.checkNotNullParameter(pageListVM, "this$0");
        // Both animations are ended on every state change, and each step is skipped when no layout
        // was given.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null) {
            // hasMore false turns on the layout's no-more-data mode.
            smartRefreshLayout.setNoMoreData(!pageListVM.hasMore);
        }
        // Any other state, such as Success, hides the empty view.
        if (rst == StateLiveData.State.Empty || rst == StateLiveData.State.Error) {
            if (view != null) {
                ViewExtKt.show(view);
            }
        } else if (view != null) {
            ViewExtKt.hide(view);
        }
    }
}
