/*
 * Handles row taps in the service intro's reservation list by opening a detail fragment for the
 * tapped Record, with its appointOrderId as the only argument.
 */
package app.core.health.homeservice.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvefen.healthmgr.homeservice.bean.Record;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;

/**
 * A tapped reservation row of the service intro opens its appointment detail (the need-based
 * detail for records with a need past state 2, as in the appointment list).
 */
public final class ReservationItemClickListener implements OnItemClickListener {
    public final ServiceIntroduceFragment fragment;

    public ReservationItemClickListener(ServiceIntroduceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is cast to Record, so the adapter is expected to hold only Record items.
        Record record = (Record) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("appointOrderId", record.getAppointOrderId());
        // Both parts must hold for the new detail. Example: needId 5 with appointState 3 opens
        // AppointDetailNewFragment, while needId 0, or any state up to 2, opens
        // AppointDetailFragment.
        QMUIFragment detail = record.getNeedId() > 0 && record.getAppointState() > 2 ? new AppointDetailNewFragment() : new AppointDetailFragment();
        detail.setArguments(bundle);
        fragment.startFragment(detail);
    }
}
