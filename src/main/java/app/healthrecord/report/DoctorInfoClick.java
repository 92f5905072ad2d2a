/*
 * Click handler that shows a DoctorInfoDialog popup over the report detail activity with the
 * doctor remark taken from one report's UI bean. If the remark is null at click time, checkNotNull
 * throws and no dialog is shown.
 */
package app.healthrecord.report;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailUiBean;
import com.garvefen.healthmgr.healthRecord.dialog.DoctorInfoDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DoctorInfoClick extends Lambda implements Function1 {

    public final HealthServiceReportDetailActivity activity;

    public final ServiceReportDetailUiBean bean;

    public DoctorInfoClick(HealthServiceReportDetailActivity activity,ServiceReportDetailUiBean bean) {
        super(1);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A new PopupInfo with default settings is attached before show, so every click builds and
        // shows a fresh dialog with default popup options.
        PopupInfo config = new PopupInfo();
        ServiceReportDetailBean.DoctorRemark doctorRemark = this.bean.getDoctorRemark();
        Intrinsics.checkNotNull(doctorRemark);
        // The remark is read from the bean on each click, not cached at construction.
        BasePopupView popupView = (BasePopupView)(new DoctorInfoDialog(this.activity, doctorRemark));
        popupView.popupInfo = config;
        popupView.show();
        return Unit.INSTANCE;
    }
}
