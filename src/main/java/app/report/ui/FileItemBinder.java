/*
 * Binds one report file row. It picks the row's icon from how the file URL ends, shows the file
 * name, and attaches a ReportFileClick to the name text. Rows come from ReportTypeBinder's file
 * list, which ReportObserver builds. The image-suffix test appears twice, once for the icon and
 * once for the click mode, and both copies must list the same extensions.
 */
package app.report.ui;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R$drawable;
import com.garvefen.common.R$id;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReportFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.ui.view.ViewExtKt;

import unnamed.ReportFileClick;


public final class FileItemBinder extends Lambda implements Function3 {

    public final ReportActivity activity;

    public FileItemBinder(ReportActivity reportActivity) {
        super(3);
        this.activity = reportActivity;
    }

    /**
     * The position is unboxed but not used. A null holder or file throws at the checks below.
     */
    public Object invoke(Object viewHolder, Object healthReportFile, Object num) {
        ViewHolder holder = (ViewHolder) viewHolder;
        HealthReportFile file = (HealthReportFile) healthReportFile;
        ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder_iii");
        Intrinsics.checkNotNullParameter(file, "t_iii");

        String reportFileNameUrl = file.getReportFileNameUrl();
        // A missing URL becomes empty, which matches no suffix, so it gets the generic icon and
        // click mode 1.
        if (reportFileNameUrl == null) {
            reportFileNameUrl = "";
        }
        // Tests are case-sensitive, so "scan.JPG" is not treated as an image. An image URL is
        // loaded as its own thumbnail, with 4dp in pixels passed where the icon branches pass 0.
        if (StringsKt.endsWith(reportFileNameUrl, ".jpeg", false) || StringsKt.endsWith(reportFileNameUrl, ".jpg", false) || StringsKt.endsWith(reportFileNameUrl, ".png", false) || StringsKt.endsWith(reportFileNameUrl, ".bmp", false)) {
            ImageView imageView = (ImageView) holder.getView(R$id.iv_file);
            ImageViewExtKt.load(imageView, file.getReportFileNameUrl(), 0, 0, false, false, ConvertUtils.dp2px(4.0f), false, false);
        } else if (StringsKt.endsWith(reportFileNameUrl, "word", false) || StringsKt.endsWith(reportFileNameUrl, "doc", false) || StringsKt.endsWith(reportFileNameUrl, "docx", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_word_new, 0, 0, false, false, 0, false, false);
        } else if (StringsKt.endsWith(reportFileNameUrl, "pdf", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_pdf_new, 0, 0, false, false, 0, false, false);
        } else if (StringsKt.endsWith(reportFileNameUrl, "excel", false) || StringsKt.endsWith(reportFileNameUrl, "xls", false) || StringsKt.endsWith(reportFileNameUrl, "xlsx", false)) {
            ImageViewExtKt.load((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_excel_new, 0, 0, false, false, 0, false, false);
        } else {
            ImageViewExtKt.load((ImageView) holder.getView(R$id.iv_file), R$drawable.ic_file_doc_new, 0, 0, false, false, 0, false, false);
        }

        int i = R$id.tv_file_name;
        String reportFileName = file.getReportFileName();
        if (reportFileName == null) {
            reportFileName = "";
        }
        holder.setText(i, reportFileName);

        // Mode 0 is used for image URLs and 1 for all others. The listener goes on the name text,
        // not on the icon.
        if (StringsKt.endsWith(reportFileNameUrl, ".jpeg", false) || StringsKt.endsWith(reportFileNameUrl, ".jpg", false) || StringsKt.endsWith(reportFileNameUrl, ".png", false) || StringsKt.endsWith(reportFileNameUrl, ".bmp", false)) {
            ViewExtKt.onClick(holder.getView(i), new ReportFileClick(0, this.activity, file));
        } else {
            ViewExtKt.onClick(holder.getView(i), new ReportFileClick(1, this.activity, file));
        }
        return Unit.INSTANCE;
    }
}
