/*
 * Binds one dated report card in the outer report list. It shows the report date and shows a link
 * to the summary history when the report has no types. It joins the summary lines into one text
 * block and fills a nested vertical list of report types bound by ReportTypeBinder. Each
 * visibility is set in both branches, so a recycled card does not keep the state of a previous
 * report.
 */
package app.report.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReport;
import com.garvefen.common.report.bean.HealthReportType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;

public final class ReportItemBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public ReportItemBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    @Override
    public Object invoke(Object viewHolder, Object healthReport, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HealthReport report = (HealthReport) healthReport;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(report, "t");

        int i = R$id.tv_time;
        String bizDate = report.getBizDate();
        // A null date shows as blank text rather than throwing.
        if (bizDate == null) {
            bizDate = "";
        }
        holder.setText(i, bizDate);

        RecyclerView recyclerView = (RecyclerView) holder.getView(R$id.rv_type);
        TextView textView = (TextView) holder.getView(R$id.tv_zx);
        Collection<?> list = report.getList();
        // Without report types, offer the summary history instead
        if (list == null || list.isEmpty()) {
            ViewExtKt.show(textView);
            ViewExtKt.onClick(textView, new SummaryHistoryOpener(this.activity));
        } else {
            ViewExtKt.hide(textView);
        }

        TextView summaryView = (TextView) holder.getView(R$id.tv_sammary_list);
        Collection<?> summaryList = report.getSummaryList();
        if (summaryList == null || summaryList.isEmpty()) {
            ViewExtKt.hide(summaryView);
        } else {
            ViewExtKt.show(summaryView);
            // Lines are joined with a blank line between them and none after the last, so ["A",
            // "B"] gives "A\n\nB".
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (Object obj : report.getSummaryList()) {
                int next = index + 1;
                sb.append((String) obj);
                // The size is read from getSummaryList on each pass, and index runs from 0 to
                // size-1, so only the last line skips the separator.
                if (index < report.getSummaryList().size() - 1) {
                    sb.append("\n\n");
                }
                index = next;
            }
            summaryView.setText(sb.toString());
        }

        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        List<HealthReportType> list2 = report.getList();
        if (list2 == null) {
            list2 = new ArrayList<>();
        }
        // The nested list is bound again on every card bind with this report's types. A null list
        // binds as empty.
        RecyclerViewExtKt.bindData(recyclerView, list2, R$layout.adapter_report_ii_layer_ii, new ReportTypeBinder(this.activity));
        return Unit.INSTANCE;
    }
}
