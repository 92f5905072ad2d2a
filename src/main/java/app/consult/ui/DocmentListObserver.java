package app.consult.ui;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.im.fragment.DocmentFragment;

import java.util.List;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the document fragment to its content state and fills the list with a layout and binder
 * chosen by the session role.
 */
public final class DocmentListObserver implements Observer {
    public final DocmentFragment fragment;

    public DocmentListObserver(DocmentFragment docmentFragment) {
        this.fragment = docmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DocmentFragment docmentFragment = this.fragment;
        List list = (List) obj;
        int i = DocmentFragment.defaultValue;
        Intrinsics.checkNotNullParameter(docmentFragment, "this$0");
        StateLayout stateLayout = docmentFragment.stateLayout;
        View view5 = null;
        // A missing state layout throws instead of being silently skipped.
        if (stateLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
            throw null;
        }
        stateLayout.e(s.t.b.a.Content);
        AppSession appSession = AppSession.INSTANCE;
        // Doctors get a transparent list background, the alternate layout and the doctor binder;
        // everyone else gets the default layout and the other binder.
        if (AppSession.isDoctor) {
            View view6 = docmentFragment.getView();
            ((RecyclerView) (view6 == null ? null : view6.findViewById(R.id.rvDoc))).setBackgroundColor(0);
            View view7 = docmentFragment.getView();
            if (view7 != null) {
                view5 = view7.findViewById(R.id.rvDoc);
            }
            // Throws if the list view cannot be found, for example once the fragment's view is
            // gone.
            Intrinsics.checkNotNullExpressionValue(view5, "rvDoc");
            RecyclerView recyclerView = (RecyclerView) view5;
            LogUtils.A2(recyclerView, 0, false, 3);
            // The divider settings are the same for both roles; only the layout and binder differ.
            LogUtils.a0(recyclerView, Color.parseColor("#4B4E56"), l1.a.a.a.a.I0(0.5f), false, 4);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            LogUtils.p(recyclerView, list, R.layout.adapter_docment_ii, DocItemBinder.DOC_BINDER);
        } else {
            View view8 = docmentFragment.getView();
            if (view8 != null) {
                view5 = view8.findViewById(R.id.rvDoc);
            }
            Intrinsics.checkNotNullExpressionValue(view5, "rvDoc");
            RecyclerView recyclerView2 = (RecyclerView) view5;
            LogUtils.A2(recyclerView2, 0, false, 3);
            LogUtils.a0(recyclerView2, Color.parseColor("#4B4E56"), l1.a.a.a.a.I0(0.5f), false, 4);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            LogUtils.p(recyclerView2, list, R.layout.adapter_docment, DocItemBinder.DOC_BINDER_ALT);
        }
    }
}
