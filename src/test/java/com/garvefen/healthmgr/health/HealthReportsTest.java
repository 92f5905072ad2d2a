/*
 * Robolectric tests that sign a customer in, open the health archive and follow its summary
 * shortcut into the service report list. From there they open one report, open a summary entry and
 * then visit the older per-member report screen. Each step waits with Ui.await for data that loads
 * asynchronously. It then checks what the list holds, the read flag that opening a report sets,
 * and which activity the tap started. A fresh report screen at the end shows whether the read flag
 * survived a reload.
 */
package com.garvefen.healthmgr.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.common.act.ReportActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthServiceReportDetailActivity;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service reports from the archive's shortcut (a report, a summary page), and the older report screen. */
@RunWith(RobolectricTestRunner.class)
public class HealthReportsTest {
    @Test
    public void archiveShortcutListsReportsThatOpenAndStayRead() {
        Ui.signIn("13800000001");
        HealthArchivesActivity archive = Robolectric.buildActivity(HealthArchivesActivity.class).setup().get();
        // The header is the list's row 0: laid out, it is on screen to click.
        Ui.click(Health.row(archive.findViewById(R.id.checkItemRv), 0).findViewById(R.id.tvServiceSummary));
        HealthReportsActivity reports = Health.next(archive, HealthReportsActivity.class);
        // Four items are expected here, with index 1 being the unread nutrition report and index 3
        // the summary entry that is tapped further down.
        assertTrue("reports loaded", Ui.await(10, () -> reports.items.size() == 4));
        assertEquals("营养评估", reports.items.get(1).getItemBean().getProductName());
        assertEquals(0, reports.items.get(1).getItemBean().getReadFlag());

        RecyclerView list = reports.findViewById(R.id.rvReport);
        assertTrue("report card has a size", Health.row(list, 1).findViewById(R.id.rl_report_item).getHeight() > 0);
        Ui.click(Health.row(list, 1));
        // The flag is checked straight after the click, before the detail activity is built from
        // the intent that the tap started.
        assertEquals(1, reports.items.get(1).getItemBean().getReadFlag());
        HealthServiceReportDetailActivity detail = Health.next(reports, HealthServiceReportDetailActivity.class);
        TextView name = detail.findViewById(R.id.tvServiceName);
        assertTrue("report loaded", Ui.await(10, () -> "营养评估\n服务报告".contentEquals(name.getText())));
        assertEquals("健康管理师 王宁", ((TextView) detail.findViewById(R.id.tvSign)).getText().toString());

        // The summary report opens its page.
        Ui.click(Health.row(list, 3));
        Intent[] page = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so it is kept in a one-slot array
        // from inside the lambda and polled until the tap has started something.
        assertTrue("summary opened", Ui.await(10, () -> (page[0] = shadowOf(reports).getNextStartedActivity()) != null));
        assertEquals(AppointServiceDetailActivity.class.getName(), page[0].getComponent().getClassName());

        // The server kept the opened report read.
        HealthReportsActivity again = Robolectric.buildActivity(HealthReportsActivity.class).setup().get();
        assertTrue(Ui.await(10, () -> again.items.size() == 4));
        assertEquals(1, again.items.get(1).getItemBean().getReadFlag());
    }

    @Test
    public void olderReportScreenShowsTheMembersFilesByDay() {
        Ui.signIn("13800000001");
        // The older screen gets the member through the customer_id extra, and its adapter is set
        // asynchronously, so the null check has to come before the count of one row.
        Intent intent = new Intent().putExtra("customer_id", "10001");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView list = report.findViewById(R.id.rvReport);
        assertTrue("report loaded", Ui.await(10, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
    }
}
