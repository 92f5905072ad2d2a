/*
 * Click handler for a health report file shown in ReportActivity. Selector 0 hands the file's URL
 * to UiHelper.loadImageInto along with an XPopup builder made on the activity. Selector 1 passes
 * the URL and file name to DocumentOpener.open. Other selectors throw a NullPointerException.
 */
package unnamed;

import app.support.UiHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import android.view.View;

import com.garvefen.common.act.ReportActivity;
import com.garvefen.common.report.bean.HealthReportFile;

import app.web.action.DocumentOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportFileClick extends Lambda implements Function1
{
    /**
     * Cast to ReportActivity on every click and used as the host for the popup or the opener.
     */
    public final Object activity;
    /**
     * Cast to HealthReportFile on every click, so the URL and name are read at click time.
     */
    public final Object reportFile;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        switch (i) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The URL is passed through as returned, even when null, while selector 1 replaces
                // a null URL with an empty string.
                UiHelper.loadImageInto(new XPopup.Builder((ReportActivity) this.activity), null, ((HealthReportFile) this.reportFile).getReportFileNameUrl(), false);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                DocumentOpener opener = DocumentOpener.INSTANCE;
                ReportActivity reportActivity = (ReportActivity) this.activity;
                String reportFileNameUrl = ((HealthReportFile) this.reportFile).getReportFileNameUrl();
                // Both a null URL and a null name become empty strings, so open always receives
                // non-null text.
                if (reportFileNameUrl == null) {
                    reportFileNameUrl = "";
                }
                String reportFileName = ((HealthReportFile) this.reportFile).getReportFileName();
                opener.open(reportActivity, reportFileNameUrl, reportFileName != null ? reportFileName : "");
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    public ReportFileClick(final int selector, Object activity, Object reportFile) {
        super(1);
        this.selector = selector;
        this.activity = activity;
        this.reportFile = reportFile;
    }
}
