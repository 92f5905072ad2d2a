/*
 * Tells a RecyclerView diff which reservation rows are the same entry and whether a row must be
 * redrawn. Rows match by appointment order id, and their contents count as equal when only the
 * appointment state matches, so a change in other fields alone does not rebind a row.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;

import kotlin.jvm.internal.Intrinsics;

public final class AppointServiceCallBack extends DiffUtil.ItemCallback<ReservationDetailBean> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(ReservationDetailBean oldBean, ReservationDetailBean newBean) {
        ReservationDetailBean oldItem = oldBean;
        ReservationDetailBean newItem = newBean;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Same order id means the same row, so DiffUtil moves or updates it rather than removing
        // one row and inserting another.
        return oldItem.getAppointOrderId() == newItem.getAppointOrderId();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(ReservationDetailBean oldBean, ReservationDetailBean newBean) {
        ReservationDetailBean oldItem = oldBean;
        ReservationDetailBean newItem = newBean;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.getAppointState() == newItem.getAppointState();
    }
}
