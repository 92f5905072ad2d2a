/*
 * Shows a doctor's profile in a bottom popup of fixed height. onCreate looks up each view in the
 * dialog_doctor_info layout and fills it from the DoctorRemark given to the constructor: name,
 * portrait, title, hospital and department, remarks and skills. The views are filled only in
 * onCreate, so the remark must be set before the popup is created; calling setDoctorRemark later
 * changes the field but not the shown text. The close button dismisses the popup.
 */
package com.garvefen.healthmgr.healthRecord.dialog;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.bean.ServiceReportDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;

import com.blankj.utilcode.util.ConvertUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoctorInfoDialog extends BottomPopupView {
    /**
     * Kept non-null by the checks in the constructor and the setter.
     */
    public ServiceReportDetailBean.DoctorRemark doctorRemark;

    public DoctorInfoDialog(Context context, ServiceReportDetailBean.DoctorRemark doctorRemark) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(doctorRemark, "doctorRemark");
        this.doctorRemark = doctorRemark;
    }

    public final ServiceReportDetailBean.DoctorRemark getDoctorRemark() {
        return this.doctorRemark;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_doctor_info;
    }

    @Override
    public int getPopupHeight() {
        // 500 dp converted to pixels for the current screen density, so the sheet has the same
        // physical height on each device.
        return ConvertUtils.dp2px(500.0f);
    }

    @Override
    public void onCreate() {
        TextView tvRemarkName = (TextView) findViewById(R.id.tvRemarkName);
        Intrinsics.checkNotNullExpressionValue(tvRemarkName, "tvRemarkName");
        // Both section labels get the same square drawable from SpHelper, sized from 9 dp.
        SpHelper.setCompoundDrawablesSquare(tvRemarkName, ConvertUtils.dp2px(9.0f), R.mipmap.ic_bai_beijing, 0, 0, 0, 28);
        TextView tvSkillName = (TextView) findViewById(R.id.tvSkillName);
        Intrinsics.checkNotNullExpressionValue(tvSkillName, "tvSkillName");
        SpHelper.setCompoundDrawablesSquare(tvSkillName, ConvertUtils.dp2px(9.0f), R.mipmap.ic_bai_beijing, 0, 0, 0, 28);
        ((TextView) findViewById(R.id.tvDoctorName)).setText(this.doctorRemark.getDoctorName());
        CircleImageView imDoctor = (CircleImageView) findViewById(R.id.imDoctor);
        Intrinsics.checkNotNullExpressionValue(imDoctor, "imDoctor");
        // Loads the portrait value into the round image view through the shared ImageView
        // extension, passing zero or false for all its remaining arguments.
        ImageViewExtKt.load(imDoctor, this.doctorRemark.getHeadPortrait(), 0, 0, false, false, 0, false, false);
        ((ShapeTextView) findViewById(R.id.tvDoctorPost)).setText(this.doctorRemark.getTitle());
        // With a hospital name, the line reads the hospital, a space, then the department; for
        // example, "City Hospital" and "Cardiology" give "City Hospital Cardiology". With a null
        // or empty name, only the department is shown.
        if (TextUtils.isEmpty(this.doctorRemark.getHospitalName())) {
            ((TextView) findViewById(R.id.tvHospital)).setText(String.valueOf(this.doctorRemark.getDepartmentName()));
        } else {
            ((TextView) findViewById(R.id.tvHospital)).setText(this.doctorRemark.getHospitalName() + ' ' + this.doctorRemark.getDepartmentName());
        }
        ((TextView) findViewById(R.id.tvRemark)).setText(this.doctorRemark.getRemarks());
        ((TextView) findViewById(R.id.tvSkill)).setText(this.doctorRemark.getSkill());
        ImageView btnClose = (ImageView) findViewById(R.id.btnClose);
        Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
        // Closes the dialog when the close button is tapped.
        final class CloseAction extends Lambda implements Function1 {
            CloseAction() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                Intrinsics.checkNotNullParameter((View) view, "it");
                DoctorInfoDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        // The click helper hands the tapped view to CloseAction, which checks that the view is
        // non-null and then dismisses the popup.
        ViewExtKt.onClickWithView(btnClose, new CloseAction());
    }

    public final void setDoctorRemark(ServiceReportDetailBean.DoctorRemark doctorRemark) {
        Intrinsics.checkNotNullParameter(doctorRemark, "<set-?>");
        this.doctorRemark = doctorRemark;
    }
}
