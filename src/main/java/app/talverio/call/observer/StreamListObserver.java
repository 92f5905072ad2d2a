/*
 * Rebuilds the preview list each time the stream list changes. The first stream is bound as the
 * main view, and the rest go to the preview adapter through a diff update. The preview list is
 * visible only when it has streams and the bottom toolbar is visible. The member manager dialog is
 * refreshed last.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.TalveRioStream;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.ViewExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

//视频流列表更新
public final class StreamListObserver implements Observer {
    public final TalveRioActivity activity;

    public StreamListObserver(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TalveRioActivity activity = this.activity;
        List it = (List) obj;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        ArrayList preList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        int index = 0;
        for (Object obj2 : it) {
            int i2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            TalveRioStream stream = (TalveRioStream) obj2;
            if (index != 0) {
                preList.add(stream);
            }
            // When a fourth preview stream appears, llMove is shown once and the hide runnable is
            // posted five seconds later. isEnabled is never cleared here, so later emissions don't
            // show it again.
            if (preList.size() > 3 && !activity.isEnabled) {
                activity.isEnabled = true;
                QMUILinearLayout linearLayout = (QMUILinearLayout) activity.findViewById(R.id.llMove);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llMove");
                ViewExtKt.show(linearLayout);
                activity.handler.postDelayed(activity.hideRunnable, 5000L);
            }
            index = i2;
        }
        // An empty list throws here, so the observed list must hold at least the main stream.
        activity.bindLocalStream((TalveRioStream) it.get(0));
        activity.getMeetAdapter().setDiffNewData(preList);

        // Visibility 0 is View.VISIBLE, so a collapsed toolbar keeps the preview list hidden even
        // when it has streams.
        if (preList.size() <= 0 || ((RecyclerView) activity.findViewById(R.id.room_botoom_view)).getVisibility() != 0) {
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.rvPreView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvPreView");
            ViewExtKt.hide(recyclerView);
        } else {
            RecyclerView recyclerView2 = (RecyclerView) activity.findViewById(R.id.rvPreView);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvPreView");
            ViewExtKt.show(recyclerView2);
        }

        activity.getDialogManagerCenter().refreshMemberManager();
    }
}
