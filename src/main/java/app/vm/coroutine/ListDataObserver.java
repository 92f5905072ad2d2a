/*
 * Re-renders a RecyclerView whenever the paged list view model's data changes. The data is read
 * from vm.listData rather than taken from the value delivered to onChanged.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.vm.PageListVM;

import java.util.ArrayList;
import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ListDataObserver implements Observer<ArrayList<?>> {
    public final RecyclerView recyclerView;
    public final PageListVM vm;

    public ListDataObserver(RecyclerView recyclerView, PageListVM pageListVM) {
        this.recyclerView = recyclerView;
        this.vm = pageListVM;
    }

    @Override
    public final void onChanged(ArrayList<?> vs) {
        RecyclerView recyclerView = this.recyclerView;
        PageListVM vm = this.vm;

        Intrinsics.checkNotNullParameter(vm, "this$0");
        // A null RecyclerView turns each change into a no-op.
        if (recyclerView != null) {
            // The list given to updateData is fetched from vm.listData, so the argument vs is not
            // used.
            RecyclerViewExtKt.updateData(recyclerView, (List) UiHelper.getNonNullData(vm.listData, "listData.value!!"));
        }
    }
}
