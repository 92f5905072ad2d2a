/*
 * Handles a click on a left-column department. It stores the clicked position in the shared
 * selected index, redraws the left list so the highlight moves, and asks the activity to show that
 * department's children under its name.
 */
package app.chat.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DepartmentSelectHandler extends Lambda implements Function3 {
    public final FdtActivity activity;
    public final Ref.IntRef selectedIndex;

    public DepartmentSelectHandler(Ref.IntRef intRef, FdtActivity fdtActivity) {
        super(3);
        this.selectedIndex = intRef;
        this.activity = fdtActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The index is written before notifyDataSetChanged so that the item binder colors the new
        // row during the redraw.
        this.selectedIndex.element = intValue;
        RecyclerView.Adapter adapter = ((RecyclerView) this.activity.findViewById(R.id.rv_department_left)).getAdapter();
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        FdtActivity fdtActivity = this.activity;
        String name = ((AllListData) list.get(intValue)).getName();
        // A null name becomes "" and null children become a new empty list, so showDepartmentList
        // always receives non-null values.
        if (name == null) {
            name = "";
        }
        List<AllListData> children = ((AllListData) list.get(intValue)).getChildren();
        if (children == null) {
            children = new ArrayList<>();
        }
        fdtActivity.showDepartmentList(intValue, name, children);
        return Unit.INSTANCE;
    }
}
