/*
 * Binds one inquiry plan to a recycled list row. It writes a numbered title and a subtitle chosen
 * by plan type. It then either shows the nested reply list bound to the plan's log entries or
 * hides it. One shared instance serves every row and keeps no state, so each call resets every
 * view it touches.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ViewExtKt;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.InquiryPlanList;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InquiryPlanItemBinder extends Lambda implements Function3 {
    public static final InquiryPlanItemBinder INSTANCE = new InquiryPlanItemBinder();

    public InquiryPlanItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder h = (ViewHolder) obj;
        InquiryPlanList t = (InquiryPlanList) obj2;
        int position = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(t, "t");
        // Position is zero-based, so the row at position 0 is titled with number 1 followed by the
        // plan name.
        h.setText(R.id.tvTitle, "计划" + (position + 1) + "：" + t.getPlanName());
        // Only the type "doctor_inquiry" gets the hospital, department, rank and doctor name
        // joined by spaces; any other type, null included, shows the remarks label instead.
        if (Intrinsics.areEqual(t.getType(), "doctor_inquiry")) {
            h.setText(R.id.tvSubTitle, t.getHospitalName() + ' ' + t.getDepartmentName() + ' ' + t.getDoctorRank() + ' ' + t.getDoctorName());
        } else {
            // stringPlus turns null remarks into the text "null" after the label.
            h.setText(R.id.tvSubTitle, Intrinsics.stringPlus("备注：", t.getRemarks()));
        }
        RecyclerView rvReplyList = (RecyclerView) h.getView(R.id.rvReplyList);
        Collection inquiryPlanLogList = t.getInquiryPlanLogList();
        boolean isEmpty = true;
        // A null log list counts as empty, so the reply list is hidden rather than bound.
        if (!(inquiryPlanLogList == null || inquiryPlanLogList.isEmpty())) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ViewExtKt.show(rvReplyList);
            RecyclerViewExtKt.vertical(rvReplyList, 0, false);
            // Each log entry is rendered by InquiryLogItemRenderer in the item_replay_digit_tv
            // layout.
            RecyclerViewExtKt.bindData(rvReplyList, t.getInquiryPlanLogList(), (int) R.layout.item_replay_digit_tv, InquiryLogItemRenderer.INSTANCE);
        } else {
            ViewExtKt.hide(rvReplyList);
        }
        return Unit.INSTANCE;
    }
}
