/*
 * Rebuilds FdtActivity's left location list from the view model's secondaryListData, not from the
 * value handed to onChanged. A Ref.IntRef seeded from locationIndex is shared by
 * DepartmentLeftBinder and DepartmentLocationClickHandler, so both work on the same selected
 * position. When the data is non-empty, it then shows the children of the entry at locationIndex.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LocationTreeObserver implements Observer<ArrayList<AllListData>> {
    public final FdtActivity activity;

    public LocationTreeObserver(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList<AllListData> obj) {
        FdtActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new holder is created on every change, so the binder and click handler from earlier
        // calls each keep their own separate copy.
        Ref.IntRef selected = new Ref.IntRef();
        selected.element = activity.locationIndex;
        RecyclerView view = (RecyclerView) activity.findViewById(R$id.rv_location_left);
        Intrinsics.checkNotNullExpressionValue(view, "rv_location_left");
        // The list is set to vertical layout again and its data and click handler are rebound on
        // every change.
        RecyclerViewExtKt.vertical(view, 0, false);
        RecyclerViewExtKt.bindData(view, (List) UiHelper.getNonNullData(activity.getFdtSearchVM().getSecondaryListData(), "fdtSearchVM.secondaryListData.value!!"), R$layout.item_department_left, new DepartmentLeftBinder(selected, activity));
        RecyclerViewExtKt.itemClick(view, new DepartmentLocationClickHandler(selected, activity));
        Collection collection = activity.getFdtSearchVM().getSecondaryListData().getValue();
        // A null or empty list skips the detail step, so no element is read by index.
        if (!(collection == null || collection.isEmpty())) {
            // Show the children of the currently selected location
            int position = activity.locationIndex;
            Object value = activity.getFdtSearchVM().getSecondaryListData().getValue();
            Intrinsics.checkNotNull(value);
            // locationIndex must be below the list size. The same element is read twice: once for
            // its name, where null becomes "", and once for its children, where null becomes a new
            // empty list.
            String name = ((AllListData) ((ArrayList) value).get(activity.locationIndex)).getName();
            String title = name == null ? "" : name;
            Object value1 = activity.getFdtSearchVM().getSecondaryListData().getValue();
            Intrinsics.checkNotNull(value1);
            List<AllListData> children = ((AllListData) ((ArrayList) value1).get(activity.locationIndex)).getChildren();
            activity.showLocationList(position, title, children == null ? new ArrayList<>() : children);
        }
    }
}
