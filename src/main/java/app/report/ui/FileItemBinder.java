package app.report.ui;

import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$drawable;
import com.garvefen.common.R$id;
import com.garvefen.common.report.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReportFile;

import n1.Unit;
import n1.t.a.Function3;
import n1.t.b.Intrinsics;
import n1.t.b.Lambda;
import n1.y.StringsKt;

import app.ui.view.ViewExtKt;

import unnamed.ReportFileClick;

import app.support.AdaptUtils;

/**
 * Binds one file row: the icon by URL type, the name text, and a click action.
 */
public final class FileItemBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public FileItemBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    public Object c(Object viewHolder, Object healthReportFile, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HealthReportFile file = (HealthReportFile) healthReportFile;
        ((Number) num).intValue();
        // Kotlin null checks. A null holder or file throws here.
        Intrinsics.e(holder, "holder_iii");
        Intrinsics.e(file, "t_iii");

        String reportFileNameUrl = file.getReportFileNameUrl();
        if (reportFileNameUrl == null) {
            reportFileNameUrl = "";
        }
        // Image URLs load the file itself as the icon, with corners of 4 dp.
        if (StringsKt.c(reportFileNameUrl, ".jpeg", false, 2) || StringsKt.c(reportFileNameUrl, ".jpg", false, 2) || StringsKt.c(reportFileNameUrl, ".png", false, 2) || StringsKt.c(reportFileNameUrl, ".bmp", false, 2)) {
            ImageView imageView = (ImageView) holder.getView(R$id.iv_file);
            LogUtils.n1(imageView, file.getReportFileNameUrl(), 0, 0, false, false, AdaptUtils.dp2px(4.0f), false, false, 222);
        } else if (StringsKt.c(reportFileNameUrl, "word", false, 2) || StringsKt.c(reportFileNameUrl, "doc", false, 2) || StringsKt.c(reportFileNameUrl, "docx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_word_new, 0, 0, false, false, 0, false, false, 254);
        } else if (StringsKt.c(reportFileNameUrl, "pdf", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_pdf_new, 0, 0, false, false, 0, false, false, 254);
        } else if (StringsKt.c(reportFileNameUrl, "excel", false, 2) || StringsKt.c(reportFileNameUrl, "xls", false, 2) || StringsKt.c(reportFileNameUrl, "xlsx", false, 2)) {
            LogUtils.n1((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_excel_new, 0, 0, false, false, 0, false, false, 254);
        } else {
            // The generic icon is used for any other type, and for an empty URL.
            LogUtils.n1((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_doc_new, 0, 0, false, false, 0, false, false, 254);
        }

        int i = R$id.tv_file_name;
        String reportFileName = file.getReportFileName();
        if (reportFileName == null) {
            reportFileName = "";
        }
        // A null name is shown as empty text.
        holder.setText(i, reportFileName);

        if (StringsKt.c(reportFileNameUrl, ".jpeg", false, 2) || StringsKt.c(reportFileNameUrl, ".jpg", false, 2) || StringsKt.c(reportFileNameUrl, ".png", false, 2) || StringsKt.c(reportFileNameUrl, ".bmp", false, 2)) {
            // The click goes on the name view, not on the icon. Mode 0 is used for image URLs and
            // mode 1 for all others. These must stay in step with the icon checks above.
            ViewExtKt.onClick(holder.getView(i), new ReportFileClick(0, this.activity, file));
        } else {
            ViewExtKt.onClick(holder.getView(i), new ReportFileClick(1, this.activity, file));
        }
        return Unit.a;
    }
}
