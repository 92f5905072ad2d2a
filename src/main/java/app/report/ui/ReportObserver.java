/*
 * Reacts to new HealthReportData by rebuilding it into display models and redrawing the report
 * screen. Each report and type is copied into a new HealthReport or HealthReportType, and URLs
 * that join several files are split so that images land in a separate per-type image list. It then
 * chooses the empty state from whether any reports exist. Finally it binds the result to the top
 * list, whose rows ReportItemBinder draws, which in turn uses ReportTypeBinder and FileItemBinder.
 * Null lists at any level are treated as empty.
 */
package app.report.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReport;
import com.garvefen.common.report.bean.HealthReportData;
import com.garvefen.common.report.bean.HealthReportFile;
import com.garvefen.common.report.bean.HealthReportType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.view.ViewExtKt;

public final class ReportObserver implements Observer {

    public final ReportActivity activity;

    public ReportObserver(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ReportActivity reportActivity = this.activity;
        HealthReportData healthReportData = (HealthReportData) obj;
        Intrinsics.checkNotNullParameter(reportActivity, "this$0");
        ArrayList reports = new ArrayList();
        List<HealthReport> list = healthReportData.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (HealthReport healthReport : list) {
            ArrayList types = new ArrayList();
            List<HealthReportType> list2 = healthReport.getList();
            if (list2 == null) {
                list2 = new ArrayList<>();
            }
            for (HealthReportType healthReportType : list2) {
                ArrayList files = new ArrayList();
                ArrayList images = new ArrayList();
                List<HealthReportFile> list3 = healthReportType.getList();
                if (list3 == null) {
                    list3 = new ArrayList<>();
                }
                // A file with a single URL is kept as the same object even when that URL is an
                // image, so FileItemBinder still has to recognise image endings.
                for (HealthReportFile healthReportFile : list3) {
                    String reportFileNameUrl = healthReportFile.getReportFileNameUrl();
                    if (reportFileNameUrl == null) {
                        reportFileNameUrl = "";
                    }
                    // A comma-separated URL holds several files: images go to the image list, the rest become file entries
                    if (StringsKt.contains(reportFileNameUrl, ",", false)) {
                        String urls = healthReportFile.getReportFileNameUrl();
                        // Split keeps empty pieces, so "a.jpg,b.pdf," gives "a.jpg", "b.pdf" and
                        // "". The image goes to images, while "b.pdf" and the empty piece each
                        // become a file entry carrying the original file name.
                        List<String> parts = urls != null ? StringsKt.split(urls, new String[]{","}, false, 0) : null;
                        if (parts != null) {
                            for (String str : parts) {
                                // The extension tests are case-sensitive and match those in
                                // FileItemBinder.
                                if (StringsKt.endsWith(str, ".jpeg", false) || StringsKt.endsWith(str, ".jpg", false) || StringsKt.endsWith(str, ".png", false) || StringsKt.endsWith(str, ".bmp", false)) {
                                    images.add(str);
                                } else {
                                    files.add(new HealthReportFile(healthReportFile.getReportFileName(), str));
                                }
                            }
                        }
                    } else {
                        files.add(healthReportFile);
                    }
                }
                // The rebuilt type uses the three-argument constructor so the image list travels
                // with its files.
                types.add(new HealthReportType(healthReportType.getBizType(), files, images));
            }
            // The summary text and summary list pass through unchanged; only the type lists are
            // rebuilt.
            reports.add(new HealthReport(healthReport.getBizDate(), healthReport.getSammary(), types, healthReport.getSummaryList()));
        }
        // Emptiness counts reports only, so a report with no types still hides both empty views.
        if (reports.isEmpty()) {
            // When the server sends default content, it is loaded as an image into iv_empty_img in
            // place of the plain empty layout.
            if (!TextUtils.isEmpty(healthReportData.getServiceDefaultContent())) {
                ImageView imageView = (ImageView) reportActivity.findViewById(R$id.iv_empty_img);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_empty_img");
                ViewExtKt.show(imageView);
                ImageView imageView2 = (ImageView) reportActivity.findViewById(R$id.iv_empty_img);
                Intrinsics.checkNotNullExpressionValue(imageView2, "iv_empty_img");
                ImageViewExtKt.load(imageView2, healthReportData.getServiceDefaultContent(), 0, 0, false, false, 0, false, false);
                LinearLayout linearLayout = (LinearLayout) reportActivity.findViewById(R$id.ll_empty);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "ll_empty");
                ViewExtKt.hide(linearLayout);
            } else {
                ImageView imageView3 = (ImageView) reportActivity.findViewById(R$id.iv_empty_img);
                Intrinsics.checkNotNullExpressionValue(imageView3, "iv_empty_img");
                ViewExtKt.hide(imageView3);
                LinearLayout linearLayout2 = (LinearLayout) reportActivity.findViewById(R$id.ll_empty);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "ll_empty");
                ViewExtKt.show(linearLayout2);
            }
        } else {
            // With reports present, both empty views are hidden so an earlier empty state does not
            // linger.
            ImageView imageView4 = (ImageView) reportActivity.findViewById(R$id.iv_empty_img);
            Intrinsics.checkNotNullExpressionValue(imageView4, "iv_empty_img");
            ViewExtKt.hide(imageView4);
            LinearLayout linearLayout3 = (LinearLayout) reportActivity.findViewById(R$id.ll_empty);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "ll_empty");
            ViewExtKt.hide(linearLayout3);
        }
        RecyclerView recyclerView = (RecyclerView) reportActivity.findViewById(R$id.rvReport);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvReport");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        // The top list is bound again with this change's reports on every call, including when the
        // list is empty.
        RecyclerViewExtKt.bindData(recyclerView, reports, R$layout.adapter_report_ii_layer_i, new ReportItemBinder(reportActivity));
    }
}
