/*
 * LiveData observer that shows a list of document items in the fragment's rvDoc RecyclerView once
 * data arrives. It first switches the fragment's StateLayout to its content state. It then picks a
 * layout and binder by AppSession.isDoctor: doctors get adapter_docment_ii with
 * DocItemBinder.DOC_BINDER and a transparent list background, everyone else gets adapter_docment
 * with DOC_BINDER_ALT. Both branches set a vertical layout and a 0.5dp divider in #4B4E56 before
 * binding.
 */
package app.consult.ui;

import unnamed.DocItemBinder;

import com.lxj.statelayout.State;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.statelayout.StateLayout;
import com.garvefen.common.R;
import com.garvefen.common.im.fragment.DocmentFragment;

import java.util.List;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class DocmentListObserver implements Observer {
    public final DocmentFragment fragment;

    public DocmentListObserver(DocmentFragment docmentFragment) {
        this.fragment = docmentFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DocmentFragment docmentFragment = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(docmentFragment, "this$0");
        StateLayout stateLayout = docmentFragment.stateLayout;
        View view5 = null;
        // stateLayout is a late-initialised property, so reading it before the fragment assigns it
        // throws an uninitialised-property exception instead of returning null.
        if (stateLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateLayout");
            throw null;
        }
        stateLayout.switchLayout(State.Content);
        AppSession appSession = AppSession.INSTANCE;
        // The role is read from the shared AppSession at each emission, so a role change takes
        // effect on the next list delivered.
        if (AppSession.isDoctor) {
            View view6 = docmentFragment.getView();
            ((RecyclerView) (view6 == null ? null : view6.findViewById(R.id.rvDoc))).setBackgroundColor(0);
            View view7 = docmentFragment.getView();
            if (view7 != null) {
                view5 = view7.findViewById(R.id.rvDoc);
            }
            // findViewById runs only while the fragment has a view; with no view, view5 stays null
            // and this check throws, so the list must arrive while the view exists.
            Intrinsics.checkNotNullExpressionValue(view5, "rvDoc");
            RecyclerView recyclerView = (RecyclerView) view5;
            RecyclerViewExtKt.vertical(recyclerView, 0, false);
            // dp2px turns the 0.5dp divider height into pixels for the screen density; for
            // example, at density 2.0 it gives (int)(0.5 × 2 + 0.5) = 1 pixel.
            RecyclerViewExtKt.divider(recyclerView, Color.parseColor("#4B4E56"), ConvertUtils.dp2px(0.5f), true);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            RecyclerViewExtKt.bindData(recyclerView, list, R.layout.adapter_docment_ii, DocItemBinder.DOC_BINDER);
        } else {
            View view8 = docmentFragment.getView();
            if (view8 != null) {
                view5 = view8.findViewById(R.id.rvDoc);
            }
            Intrinsics.checkNotNullExpressionValue(view5, "rvDoc");
            RecyclerView recyclerView2 = (RecyclerView) view5;
            RecyclerViewExtKt.vertical(recyclerView2, 0, false);
            RecyclerViewExtKt.divider(recyclerView2, Color.parseColor("#4B4E56"), ConvertUtils.dp2px(0.5f), true);
            Intrinsics.checkNotNullExpressionValue(list, "it");
            RecyclerViewExtKt.bindData(recyclerView2, list, R.layout.adapter_docment, DocItemBinder.DOC_BINDER_ALT);
        }
    }
}
