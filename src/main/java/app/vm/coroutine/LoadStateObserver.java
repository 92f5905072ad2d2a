package app.vm.coroutine;

import android.view.View;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.vm.PageListVM;

import app.ui.state.ActionType;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the refresh layout and the empty view from a page list's load state.
 */
public final class LoadStateObserver implements Observer<ActionType.LoadState> {
    public final View emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final PageListVM vm;

    public LoadStateObserver(SmartRefreshLayout smartRefreshLayout, PageListVM pageListVM, View view) {
        this.refreshLayout = smartRefreshLayout;
        this.vm = pageListVM;
        this.emptyView = view;
    }

    @Override
    public final void onChanged(ActionType.LoadState loadState) {
        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        PageListVM pageListVM = this.vm;
        View view = this.emptyView;
        ActionType.LoadState rst = loadState;

        Intrinsics.checkNotNullParameter(pageListVM, "this$0");
        // The layout and empty view may be null, so each call is guarded.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.k();
        }
        if (smartRefreshLayout != null) {
            smartRefreshLayout.i();
        }
        if (smartRefreshLayout != null) {
            // Passes the inverse of hasMore, so the layout is told when no more pages exist.
            smartRefreshLayout.u(!pageListVM.hasMore);
        }
        // The same view is shown for both Empty and Error, and hidden for any other state.
        if (rst == ActionType.LoadState.Empty || rst == ActionType.LoadState.Error) {
            if (view != null) {
                ViewExtKt.show(view);
            }
        } else if (view != null) {
            ViewExtKt.hide(view);
        }
    }
}
