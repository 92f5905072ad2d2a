/*
 * Runnable that accumulates header heights into an IntRef it shares with TopHeightUpdater2. When
 * run, it adds the current height of rl_top to the ref. It then posts TopHeightUpdater2, with the
 * same ref and fragment, onto rl_manager_top, so that step runs later from that view's message
 * queue, after this addition.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/** Adds the height of the top bar to the shared top offset, then measures the manager header. */
public final class TopHeightUpdater implements Runnable {
    public final Ref.IntRef topHeight;
    public final AppointDetailNewFragment fragment;

    public TopHeightUpdater(Ref.IntRef topHeight, AppointDetailNewFragment appointDetailNewFragment) {
        this.topHeight = topHeight;
        this.fragment = appointDetailNewFragment;
    }

    @Override
    public final void run() {
        Ref.IntRef topHeight = this.topHeight;
        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
        int noId = AppointDetailNewFragment.NO_ID;
        Intrinsics.checkNotNullParameter(topHeight, "$topH");
        Intrinsics.checkNotNullParameter(appointDetailNewFragment, "this$0");
        View view = appointDetailNewFragment.getView();
        // The addition is not idempotent: running this twice adds rl_top's height to the same ref
        // twice.
        topHeight.element += ((RelativeLayout) (view == null ? null : view.findViewById(R.id.rl_top))).getHeight();
        View managerView = appointDetailNewFragment.getView();
        ((RelativeLayout) (managerView != null ? managerView.findViewById(R.id.rl_manager_top) : null)).post(new TopHeightUpdater2(topHeight, appointDetailNewFragment));
    }
}
