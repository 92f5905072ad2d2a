/*
 * Builds the left department list of FdtActivity when the department tree changes, then opens the
 * currently selected department. It binds the list held by fdtSearchVM rather than the observed
 * argument, and registers a binder and a click handler that share one selected index. Finally it
 * passes the selected entry's index, name and children to showDepartmentList.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DepartmentTreeObserver implements Observer<ArrayList<AllListData>> {
    public final FdtActivity activity;

    public DepartmentTreeObserver(FdtActivity fdtActivity) {
        this.activity = fdtActivity;
    }

    @Override
    public final void onChanged(ArrayList<AllListData> it) {
        // Shared with the adapter binder and click listener so both see the selected department
        Ref.IntRef selectedIndex = new Ref.IntRef();
        // The shared index starts at the activity's departmentIndex.
        selectedIndex.element = this.activity.departmentIndex;
        RecyclerView rvDepartmentLeft = (RecyclerView) this.activity.findViewById(R.id.rv_department_left);
        Intrinsics.checkNotNullExpressionValue(rvDepartmentLeft, "rv_department_left");
        RecyclerViewExtKt.vertical(rvDepartmentLeft, 0, false);
        RecyclerViewExtKt.bindData(rvDepartmentLeft, (List) UiHelper.getNonNullData(this.activity.getFdtSearchVM().getAllListData(),
                        "fdtSearchVM.allListData.value!!"), R.layout.item_department_left, new DepartmentLeftBinder(selectedIndex, this.activity));
        RecyclerViewExtKt.itemClick(rvDepartmentLeft, new DepartmentSelectHandler(selectedIndex, this.activity));
        Collection departments = this.activity.getFdtSearchVM().getAllListData().getValue();
        // A null or empty tree leaves the list bound but skips showDepartmentList.
        if (departments != null && !departments.isEmpty()) {

            int index = this.activity.departmentIndex;
            Object treeValue = this.activity.getFdtSearchVM().getAllListData().getValue();
            Intrinsics.checkNotNull(treeValue);
            // departmentIndex must lie inside the list; an index past the end makes get throw
            // IndexOutOfBoundsException.
            String name = ((AllListData) ((ArrayList) treeValue).get(this.activity.departmentIndex)).getName();

            treeValue = this.activity.getFdtSearchVM().getAllListData().getValue();
            Intrinsics.checkNotNull(treeValue);
            Object children = ((AllListData) ((ArrayList) treeValue).get(this.activity.departmentIndex)).getChildren();
            Object childList;
            if (children != null) {
                childList = children;
            } else {
                // A department with null children is shown with a new empty list, and a null name
                // becomes an empty string.
                childList = new ArrayList();
            }

            this.activity.showDepartmentList(index, name == null ? "" : name, (List) childList);
        }
    }
}
