/*
 * LiveData observer for the doctor-list request that binds a result into the fragment's rvFtd
 * RecyclerView. It acts only on the first status (ordinal 0) with non-null data. It then sets a
 * vertical layout, binds rows with adapter_fdt3 and a DoctorItemBinder, and installs a
 * DoctorDetailOpener as the item-click handler. Any other status, or null data, leaves the list as
 * it was.
 */
package app.consult.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.im.fragment.FdtFragment;
import com.garvefen.common.network.model.Resource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FdtListObserver implements Observer {
    public final FdtFragment fragment;

    public FdtListObserver(FdtFragment fdtFragment) {
        this.fragment = fdtFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FdtFragment fdtFragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = FdtFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fdtFragment, "this$0");
        // The ordinal is compared directly, so reordering the status enum changes which emissions
        // are bound.
        if (resource.getStatus().ordinal() == 0) {
            List list = (List) resource.getData();
            if (list != null) {
                Intrinsics.checkNotNullParameter(list, "fdt");
                View view = fdtFragment.getView();
                View view2;
                if (view == null) {
                    view2 = null;
                } else {
                    view2 = view.findViewById(R.id.rvFtd);
                }
                // With no fragment view, view2 stays null and this check throws, so the result
                // must arrive while the view exists.
                Intrinsics.checkNotNullExpressionValue(view2, "rvFtd");
                RecyclerView recyclerView = (RecyclerView) view2;
                RecyclerViewExtKt.vertical(recyclerView, 0, false);
                // Each qualifying emission rebinds the whole list and installs a new click
                // handler, rather than updating the rows in place.
                RecyclerViewExtKt.bindData(recyclerView, list, R.layout.adapter_fdt3, new DoctorItemBinder(fdtFragment));
                RecyclerViewExtKt.itemClick(recyclerView, new DoctorDetailOpener(fdtFragment));
            }
        }
    }
}
