/*
 * Toggles the bottom toolbar and the preview stream list together when its view is clicked, using
 * the toolbar's visibility as the current state. Hiding clears the top view's background and shows
 * an open icon. Showing restores a colored background and a hide icon. The activity's isLandscape
 * flag picks the horizontal or vertical icon in both cases.
 */
package app.talverio.call.observer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

//视频流列表显隐
public final class PreviewToggleListener implements View.OnClickListener {
    public final TalveRioActivity activity;

    public PreviewToggleListener(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TalveRioActivity activity = this.activity;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Visibility 0 is View.VISIBLE, so a visible toolbar means the panel is open and this
        // click collapses it.
        if (((RecyclerView) activity.findViewById(R.id.room_botoom_view)).getVisibility() == 0) {
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.rvPreView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPreView");
            ViewExtKt.hide(recyclerView);
            RecyclerView recyclerView2 = (RecyclerView) activity.findViewById(R.id.room_botoom_view);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "room_botoom_view");
            ViewExtKt.hide(recyclerView2);
            ((LinearLayout) activity.findViewById(R.id.room_top_view)).setBackground(ResourceExtKt.drawable(activity, R.color.transparent));
            ((ImageView) activity.findViewById(R.id.btnPreState)).setImageResource(activity.isLandscape ? R.drawable.icon_room_h_open : R.drawable.icon_room_v_open);
            return;
        }
        // The preview list reappears only if the adapter holds streams, the same rule
        // StreamListObserver uses, so an empty list stays hidden.
        if (activity.getMeetAdapter().getData().size() == 0) {
            RecyclerView recyclerView3 = (RecyclerView) activity.findViewById(R.id.rvPreView);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rvPreView");
            ViewExtKt.hide(recyclerView3);
        } else {
            RecyclerView recyclerView4 = (RecyclerView) activity.findViewById(R.id.rvPreView);
            Intrinsics.checkNotNullExpressionValue(recyclerView4, "rvPreView");
            ViewExtKt.show(recyclerView4);
        }
        RecyclerView recyclerView5 = (RecyclerView) activity.findViewById(R.id.room_botoom_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView5, "room_botoom_view");
        ViewExtKt.show(recyclerView5);
        ((LinearLayout) activity.findViewById(R.id.room_top_view)).setBackground(ResourceExtKt.drawable(activity, R.color.color_ededed));
        ((ImageView) activity.findViewById(R.id.btnPreState)).setImageResource(activity.isLandscape ? R.drawable.icon_room_h_hide : R.drawable.icon_room_v_hide);
    }
}
