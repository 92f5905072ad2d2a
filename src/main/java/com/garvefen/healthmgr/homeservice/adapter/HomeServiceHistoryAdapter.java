/*
 * Binds each reservation to a history row by filling the service name and state text, rendering a
 * window of at most three progress nodes, and colouring the state text by state code. The window
 * is picked around the last node with a non-blank operate time, so recent progress is shown with
 * pending steps after it. Each chosen node inflates its own step view into the row's linear
 * layout.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.AppointNode;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.widget.DividerView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class HomeServiceHistoryAdapter extends BaseQuickAdapter<ReservationDetailBean, BaseViewHolder> {

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, ReservationDetailBean reservationDetailBean) {
        BaseViewHolder holder = baseViewHolder;
        ReservationDetailBean item = reservationDetailBean;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String commodityName = item.getCommodityName();
        holder.setText(R.id.serviceName, commodityName);
        String appointStateName = item.getAppointStateName();
        holder.setText(R.id.appoint_tv_state, appointStateName);
        View view = holder.getView(R.id.stepLinear);
        LinearLayout linearLayout = (LinearLayout) view;
        ArrayList<AppointNode> steps = new ArrayList<>();
        List<AppointNode> appointNodeList = item.getAppointNodeList();
        // Last node that already has an operate time
        AppointNode lastDone = null;
        // Walks the nodes backwards from the end, so the first node found with a non-blank time is
        // the latest completed one.
        ListIterator<AppointNode> iterator = appointNodeList.listIterator(appointNodeList.size());
        while (iterator.hasPrevious()) {
            AppointNode candidate = iterator.previous();
            String candidateTime = candidate.getOperateTime();
            if (!(candidateTime == null || StringsKt.isBlank(candidateTime))) {
                lastDone = candidate;
                break;
            }
        }
        if (lastDone != null) {
            int indexOf = appointNodeList.indexOf(lastDone);
            steps.add(0, lastDone);
            // Up to two nodes before the last done one
            for (int offset = 1; offset <= 2; offset++) {
                int before = indexOf - offset;
                if (before >= 0) {
                    steps.add(0, item.getAppointNodeList().get(before));
                }
            }
            // Fill up to three steps with the following nodes
            if (steps.size() < 3) {
                int missing = 3 - steps.size();
                for (int offset = 1; offset <= missing; offset++) {
                    int after = indexOf + offset;
                    if (item.getAppointNodeList().size() > after) {
                        steps.add(item.getAppointNodeList().get(after));
                    }
                }
            }
        } else {
            // Nothing done yet: show the last three nodes
            for (int offset = 1; offset <= 3; offset++) {
                // With five nodes this yields indices 4, 3, 2, each inserted at the front so they
                // stay in order; fewer than three nodes give fewer steps.
                int position = appointNodeList.size() - offset;
                if (position >= 0) {
                    steps.add(0, appointNodeList.get(position));
                }
            }
        }
        TextView textView = (TextView) holder.getView(R.id.appoint_tv_state);
        // Removes step views left by an earlier bind of this recycled holder, otherwise steps
        // would pile up.
        linearLayout.removeAllViews();
        int index = 0;
        for (AppointNode node : steps) {
            int next = index + 1;
            // index only goes negative if the counter wraps past the int maximum, and that case
            // ends in an index overflow error.
            if (index >= 0) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.appoint_step_record, (ViewGroup) null, false);
                // The connecting line is shown (0 is VISIBLE) on every step except the third (8 is
                // GONE); since at most three steps are chosen, a window of one or two steps keeps
                // the line under its final step.
                if (index != 2) {
                    DividerView dividerView = (DividerView) inflate.findViewById(R.id.appoint_step_line);
                    dividerView.setVisibility(0);
                } else {
                    DividerView dividerView2 = (DividerView) inflate.findViewById(R.id.appoint_step_line);
                    dividerView2.setVisibility(8);
                }
                String operateTime = node.getOperateTime();
                // A node counts as checked when its time is non-empty, so a whitespace-only time
                // shows a checked icon even though the search above treats it as not done.
                if (operateTime == null || operateTime.length() == 0) {
                    ((ImageView) inflate.findViewById(R.id.appoint_im_check)).setImageResource(R.drawable.appoint_uncheck);
                } else {
                    ((ImageView) inflate.findViewById(R.id.appoint_im_check)).setImageResource(R.drawable.appoint_checked);
                }
                TextView titleView = (TextView) inflate.findViewById(R.id.record_file_title);
                titleView.setText(node.getName());
                TextView subTitleView = (TextView) inflate.findViewById(R.id.record_sub_title);
                subTitleView.setText(node.getOperateTime());
                linearLayout.addView(inflate);
                index = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        // State 0, states 1 to 4, and state 5 each get their own colour; 99 and any unlisted state
        // share one.
        switch (item.getAppointState()) {
            case 0:
                textView.setTextColor(Color.parseColor("#385986"));
                return;
            case 1:
            case 2:
            case 3:
            case 4:
                textView.setTextColor(Color.parseColor("#FB8C3D"));
                return;
            case 5:
                textView.setTextColor(Color.parseColor("#1A998E"));
                return;
            case 99:
                textView.setTextColor(Color.parseColor("#FE5E5A"));
                return;
            default:
                textView.setTextColor(Color.parseColor("#FE5E5A"));
                return;
        }
    }

    /**
     * When bit 0 of i2 is set, the item_service_history_view layout is used and i is ignored;
     * otherwise i is the layout.
     */
    public HomeServiceHistoryAdapter(int i, List list, int i2) {
        super((i2 & 1) != 0 ? (int) R.layout.item_service_history_view : i, list);
    }
}
