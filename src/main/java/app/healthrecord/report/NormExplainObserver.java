/*
 * Fills the health indicator explanation screen once its detail data arrives. For a result whose
 * status ordinal is 0 and whose data is present, it sets the title and the header fields, then
 * wires the original-file button. It then appends one list item per indicator and one per
 * interpretation to the activity's items list and hands that list to the adapter. Items are
 * appended, not replaced, so each delivery adds to whatever the list already holds.
 */
package app.healthrecord.report;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProDetailBean;
import com.garvefen.healthmgr.healthRecord.bean.HealthNormExplainBean;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.TimeUtils;

public final class NormExplainObserver implements Observer {
    public final HealthNormExplainActivity activity;

    public NormExplainObserver(HealthNormExplainActivity healthNormExplainActivity) {
        this.activity = healthNormExplainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HealthNormExplainActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int DEFAULT_VALUE = HealthNormExplainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any other status leaves the screen unchanged.
        if (resource.getStatus().ordinal() == 0) {
            HealthCheckProDetailBean bean = (HealthCheckProDetailBean) resource.getData();
            if (bean != null) {
                activity.getTitleBar().setTitle(bean.getItemName());
                int checkFrom = bean.getInstitutionType();
                // Maps institution type to a label: 1 hospital, 2 physical examination centre, 3
                // third-party institution, 4 community hospital, and any other value to other. The
                // two dates after it are formatted from epoch milliseconds as year-month-day.
                String from = checkFrom != 1 ? checkFrom != 2 ? checkFrom != 3 ? checkFrom != 4 ? "其他" : "社区医院" : "三方机构" : "体检中心" : "医院";
                ((TextView) activity.getHeaderView().findViewById(R.id.tvCheckFrom)).setText(from);
                ((TextView) activity.getHeaderView().findViewById(R.id.tvCheckTime)).setText(TimeUtils.millis2String(bean.getSamplingTime(), "yyyy-MM-dd"));
                ((TextView) activity.getHeaderView().findViewById(R.id.tvUploadTime)).setText(TimeUtils.millis2String(bean.getUploadTime(), "yyyy-MM-dd"));
                QMUILinearLayout qMUILinearLayout = (QMUILinearLayout) activity.getHeaderView().findViewById(R.id.llShowOriginFile);
                Intrinsics.checkNotNullExpressionValue(qMUILinearLayout, "mHeaderView.llShowOriginFile");
                // The click handler captures this bean and activity, so the file it opens comes
                // from this delivery.
                ViewExtKt.onClickWithView(qMUILinearLayout, new ShowFileClick(bean, activity));
                // A single fixed item of type 1 is added ahead of the indicator rows.
                activity.items.add(new HealthNormExplainBean(1, null, null, 6, null));
                int index = 0;
                // Every indicator except the last gets type 2, and the last gets type 3. Three
                // indicators give 2, 2, 3, and an empty list adds nothing.
                for (HealthCheckProDetailBean.Index it : bean.getIndexList()) {
                    int index2 = index + 1;
                    // The index can only go negative after int overflow, and this throws rather
                    // than letting the position wrap.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HealthCheckProDetailBean.Index checkProDetailBean = it;
                    if (index == bean.getIndexList().size() - 1) {
                        activity.items.add(new HealthNormExplainBean(3, checkProDetailBean, null, 4, null));
                    } else {
                        activity.items.add(new HealthNormExplainBean(2, checkProDetailBean, null, 4, null));
                    }
                    index = index2;
                }
                int i = 0;
                // An interpretation gets 7 when it is the only one. Otherwise the first gets 4,
                // the last gets 6 and those between get 5, so four entries give 4, 5, 5, 6. The
                // single-entry check comes first because that entry is both first and last.
                for (HealthCheckProDetailBean.Interpret interpret : bean.getInterpretList()) {
                    int i2 = i + 1;
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HealthCheckProDetailBean.Interpret interpret2 = interpret;
                    if (bean.getInterpretList().size() == 1) {
                        activity.items.add(new HealthNormExplainBean(7, null, interpret2, 2, null));
                    } else if (i == 0) {
                        activity.items.add(new HealthNormExplainBean(4, null, interpret2, 2, null));
                    } else if (i == bean.getInterpretList().size() - 1) {
                        activity.items.add(new HealthNormExplainBean(6, null, interpret2, 2, null));
                    } else {
                        activity.items.add(new HealthNormExplainBean(5, null, interpret2, 2, null));
                    }
                    i = i2;
                }
                activity.getAdapter().setList(activity.items);
            }
        }
    }
}
