/*
 * Fades in the appointment detail title bar as the page scrolls. The scroll offset is mapped to an
 * alpha that tints both the title text and the title background. The divider appears once the
 * fragment's scrollThreshold is reached, and the call bar appears once scrollTopHeight is reached.
 * Both thresholds are read from the fragment on every event, so changing them there takes effect
 * on the next scroll.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailScrollListener3 implements View.OnScrollChangeListener {
    public final AppointDetailNewFragment this$0;

    public AppointDetailScrollListener3(AppointDetailNewFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AppointDetailNewFragment this_$iv = this.this$0;
        int i2 = AppointDetailNewFragment.NO_ID;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        try {
            // Alpha grows linearly up to the threshold and stays at 255 beyond it; with a
            // threshold of 200 and scrollY 50 it is 50 / 200 × 255 = 63.75, which becomes 63 when
            // cast to int below.
            float alpha = scrollY >= this_$iv.scrollThreshold ? 255.0f : (float) ((scrollY / ((float) this_$iv.scrollThreshold)) * 255);
            // The divider is View.VISIBLE (0) at or past the threshold and View.GONE (8) below it.
            if (scrollY >= this_$iv.scrollThreshold) {
                View root = this_$iv.getView();
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(0);
            } else {
                View root = this_$iv.getView();
                (root == null ? null : root.findViewById(R.id.titleDivider)).setVisibility(8);
            }
            View titleRoot = this_$iv.getView();
            ((TitleBar) (titleRoot == null ? null : titleRoot.findViewById(R.id.title_bar))).setTitleColor(Color.argb((int) alpha, 59, 62, 69));
            View parentRoot = this_$iv.getView();
            ((LinearLayout) (parentRoot == null ? null : parentRoot.findViewById(R.id.title_parent))).setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            // The call bar uses its own threshold, scrollTopHeight, so it can appear before or
            // after the title bar becomes opaque.
            if (scrollY >= this_$iv.scrollTopHeight) {
                View callRoot = this_$iv.getView();
                ((RelativeLayout) (callRoot == null ? null : callRoot.findViewById(R.id.rl_manager_user_call_top))).setVisibility(0);
            } else {
                View callRoot = this_$iv.getView();
                ((RelativeLayout) (callRoot == null ? null : callRoot.findViewById(R.id.rl_manager_user_call_top))).setVisibility(8);
            }
        } catch (Exception e) {
            // Any exception while looking up or updating the views is printed, and the scroll
            // event is otherwise ignored.
            e.printStackTrace();
        }
    }
}
