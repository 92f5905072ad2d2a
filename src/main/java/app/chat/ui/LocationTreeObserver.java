package app.chat.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import n1.t.b.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rebuilds the left location list whenever the location tree changes, then opens the children of
 * the current selection.
 */
public final class LocationTreeObserver implements Observer {
    public final FdtActivity activity;

    public LocationTreeObserver(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FdtActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Boxed so the binder and click handler share one selected index and see each other's
        // updates.
        Ref.IntRef selected = new Ref.IntRef();
        selected.element = activity.selectedPosition;
        RecyclerView view = (RecyclerView) activity.findViewById(R$id.rv_location_left);
        Intrinsics.checkNotNullExpressionValue(view, "rv_location_left");
        LogUtils.A2(view, 0, false, 3);
        // Throws if the tree value is null, so the list is only bound after data has arrived.
        LogUtils.p(view, (List) UiHelper.requireValue(activity.getFdtSearchVM().locationTree, "fdtSearchVM.locationTree.value!!"),
                R$layout.item_department_left, new LocationLeftBinder(selected, activity));
        LogUtils.h1(view, new LocationLeftClickHandler(selected, activity));
        Collection collection = activity.getFdtSearchVM().locationTree.getValue();
        // An empty or null tree skips the selection, which keeps get(selectedPosition) from going
        // out of range.
        if (!(collection == null || collection.isEmpty())) {
            // Show the children of the currently selected location
            int position = activity.selectedPosition;
            Object value = activity.getFdtSearchVM().locationTree.getValue();
            Intrinsics.checkNotNull(value);
            String name = ((AllListData) ((ArrayList) value).get(activity.selectedPosition)).getName();
            // A missing name becomes an empty title and missing children an empty list, so
            // selectLocation never gets null.
            String title = name == null ? "" : name;
            Object value1 = activity.getFdtSearchVM().locationTree.getValue();
            Intrinsics.checkNotNull(value1);
            List<AllListData> children = ((AllListData) ((ArrayList) value1).get(activity.selectedPosition)).getChildren();
            activity.selectLocation(position, title, children == null ? new ArrayList<>() : children);
        }
    }
}
