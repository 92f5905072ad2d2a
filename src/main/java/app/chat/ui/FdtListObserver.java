/*
 * Pushes each new user list into the rvFtd RecyclerView of FdtActivity through updateData.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.User;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FdtListObserver implements Observer<ArrayList<User>> {
    public final FdtActivity activity;

    public FdtListObserver(FdtActivity fdtActivity) {
        this.activity = fdtActivity;
    }

    @Override
    public final void onChanged(ArrayList<User> it) {
        RecyclerView rvFtd = (RecyclerView) this.activity.findViewById(R.id.rvFtd);
        Intrinsics.checkNotNullExpressionValue(rvFtd, "rvFtd");
        // A null list throws at this check, before updateData runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        RecyclerViewExtKt.updateData(rvFtd, it);
    }
}
