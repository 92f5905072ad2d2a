/*
 * Shared, stateless child-click listener for the health-check adapter that checks its adapter and
 * view arguments are non-null and otherwise does nothing with the click.
 */
package app.homeservice.ui;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HealthCheckItemClickListener implements OnItemChildClickListener {
    /**
     * A single instance is enough because the listener holds no state.
     */
    public static final HealthCheckItemClickListener INSTANCE =
        new HealthCheckItemClickListener();

    //只做参数判空，不处理点击
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        final int EMPTY_FLAG = HealthCheckFragment.EMPTY_FLAG;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
