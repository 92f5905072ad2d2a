/*
 * Turns the observed service list of MemberHealthActivity into a grid headed by a fixed first
 * entry. Item clicks go to MemberServiceClickHandler, which is given the full, untrimmed list.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.MemberHealthActivity;
import com.garvefen.common.bean.ServiceItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MemberServiceListObserver implements Observer<ArrayList<ServiceItem>> {
    public final MemberHealthActivity activity;

    public MemberServiceListObserver(MemberHealthActivity memberHealthActivity) {
        this.activity = memberHealthActivity;
    }

    @Override
    public final void onChanged(ArrayList<ServiceItem> allListData) {
        ArrayList serviceItemsTemp = new ArrayList();
        serviceItemsTemp.add(0, new ServiceItem(0, "健康档案", "", "", 0, "", "", "", "", ""));

        // Show at most two services, followed by a "more" entry
        if (allListData.size() > 2) {
            serviceItemsTemp.addAll(allListData.subList(0, 2));
            serviceItemsTemp.set(2,new ServiceItem(0, "更多>", "", "", 0, "", "", "", "", ""));
        } else {
            serviceItemsTemp.addAll(allListData);
        }

        RecyclerView rvItems = (RecyclerView)activity.findViewById(R.id.rvItems);
        Intrinsics.checkNotNullExpressionValue(rvItems, "rvItems");
        RecyclerViewExtKt.vertical(rvItems, 3, false);
        RecyclerViewExtKt.bindData(rvItems, serviceItemsTemp, R.layout.adapter_member_item, ServiceItemBinder.INSTANCE);
        // The click handler gets allListData rather than the displayed list, so positions must be
        // mapped there.
        RecyclerViewExtKt.itemClick(rvItems, new MemberServiceClickHandler(this.activity, allListData));
    }
}
