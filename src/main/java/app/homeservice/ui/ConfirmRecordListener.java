/*
 * When the user confirms a popup, the captured Record is handed to the captured
 * ServiceControlCenterFragment's openSinglePay.
 */
package app.homeservice.ui;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.obratra.bean.Record;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRecordListener implements OnConfirmListener {
    public final ServiceControlCenterFragment fragment;
    public final Record record;

    public ConfirmRecordListener(ServiceControlCenterFragment fragment,Record record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public final void onConfirm() {
        ServiceControlCenterFragment fragment = this.fragment;
        Record record = this.record;
        // Both captures must be non-null; these checks throw before openSinglePay runs otherwise.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(record, "$record");
        fragment.openSinglePay(record);
    }
}
