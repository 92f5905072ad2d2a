package app.chat.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.AllListData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands every new list straight to the rvFtd RecyclerView.
 */
public final class FdtListObserver implements Observer<ArrayList<AllListData>> {
    public final FdtActivity activity;

    public FdtListObserver(FdtActivity fdtActivity) {
        this.activity = fdtActivity;
    }

    @Override
    public final void onChanged(ArrayList<AllListData> it) {
        RecyclerView rvFtd = (RecyclerView) this.activity.findViewById(R.id.rvFtd);
        Intrinsics.checkNotNullExpressionValue(rvFtd, "rvFtd");
        // A null list fails here before it reaches the view.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        LogUtils.w2(rvFtd, it);
    }
}
