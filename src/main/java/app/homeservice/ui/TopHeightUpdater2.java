/*
 * Adds the manager top bar's current height to a shared height counter. When the sum is positive,
 * it stores that sum plus 156dp as both the counter and the fragment's scrollTopHeight.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.blankj.utilcode.util.ConvertUtils;

public final class TopHeightUpdater2 implements Runnable {
    public final Ref.IntRef topHeight;
    public final AppointDetailNewFragment fragment;

    public TopHeightUpdater2(Ref.IntRef topHeight, AppointDetailNewFragment fragment) {

        this.topHeight = topHeight;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Ref.IntRef topH = this.topHeight;
        AppointDetailNewFragment tabHoster = this.fragment;
        int w = AppointDetailNewFragment.NO_ID;
        Intrinsics.checkNotNullParameter(topH, "$topH");
        Intrinsics.checkNotNullParameter(tabHoster, "this$0");
        int previous = topH.element;
        View view = tabHoster.getView();
        // Example: previous 0 and a 120px bar give 120; on a screen where 156dp is 312px, the
        // counter and scrollTopHeight both become 432. A bar not yet laid out reports 0, and a
        // zero sum leaves scrollTopHeight unchanged.
        int i = ((RelativeLayout) (view == null ? null : view.findViewById(R$id.rl_manager_top))).getHeight() + previous;
        topH.element = i;
        if (i > 0) {
            // 顶部高度再加上 156dp
            tabHoster.scrollTopHeight = topH.element = ConvertUtils.dp2px(156.0F) + i;
        }
    }
}
