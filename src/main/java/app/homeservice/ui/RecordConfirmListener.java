/*
 * Runs when the user confirms an XPopup dialog, and hands the record captured at creation to the
 * fragment's openSinglePay. Both the fragment and the record are fixed when the listener is built,
 * so each dialog needs its own instance.
 */
package app.homeservice.ui;

import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.obratra.bean.Record;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class RecordConfirmListener implements OnConfirmListener {
    public final ServiceControlCenterFragment fragment;
    public final Record record;

    public RecordConfirmListener(ServiceControlCenterFragment serviceControlCenterFragment, Record record2) {
        this.fragment = serviceControlCenterFragment;
        this.record = record2;
    }

    @Override
    public final void onConfirm() {
        ServiceControlCenterFragment serviceControlCenterFragment = this.fragment;
        Record record2 = this.record;
        serviceControlCenterFragment.openSinglePay(record2);
    }
}
