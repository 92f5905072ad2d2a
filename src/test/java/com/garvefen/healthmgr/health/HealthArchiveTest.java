/*
 * Tests the health archive screens with Robolectric. The archive list groups checks under month
 * headers, with a "more" row standing in for hidden checks; tapping a check opens either its trend
 * or its norms. Other tests pick a file, upload it and submit it from the list header. Adapter
 * rows are one ahead of the adapter's data, because the list header takes adapter row 0, and
 * rows() turns the data into comparable strings. The Health helper finds texts, rows and the
 * activities started from one screen.
 */
package com.garvefen.healthmgr.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthCheckItemActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthFileUploadActivity;
import com.garvefen.healthmgr.healthRecord.act.HealthNormExplainActivity;
import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;
import com.garvefen.healthmgr.healthRecord.act.UploadStateActivity;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckItemBean;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceBean;
import com.garvefen.healthmgr.healthRecord.dialog.HealthCheckSelectDialog;
import com.garvefen.healthmgr.healthRecord.dialog.MonthSelectDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import me.rosuh.filepicker.config.FilePickerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health archive - check results by month, a result's trend and norms, the member's own files and their upload. */
@RunWith(RobolectricTestRunner.class)
public class HealthArchiveTest {
    @Test
    public void meTabArchiveShowsChecksByMonthWithTrendAndNorms() {
        MainActivity main = Ui.mainScreen("13800000001");
        // Child 4 of the tab bar is the Me tab, which holds the archive entry.
        Ui.click(Ui.tabBar(main).getChildAt(4));
        View root = main.getWindow().getDecorView();
        assertTrue("archive row on the Me tab", Ui.await(10, () -> Health.withText(root, "健康档案") != null));
        // The text view itself may not take clicks, so the tap goes to a clickable view found from
        // it.
        Ui.click(Health.clickable(Health.withText(root, "健康档案")));
        HealthArchivesActivity archive = Health.next(main, HealthArchivesActivity.class);

        // checkItems turns non-empty only once the archive's data has arrived, so the list below
        // is complete.
        assertTrue("archive loaded", Ui.await(10, () -> !archive.checkItems.isEmpty()));
        // These are data rows, not adapter rows. Data index 7 is the "more" row of August, after
        // three of its checks.
        assertEquals(List.of("2026年11月完成的检查", "血常规", "肝功能", "2026年8月完成的检查", "血常规", "血脂", "尿常规", "more"), rows(archive));
        RecyclerView list = archive.findViewById(R.id.checkItemRv);
        // Under the header, the first check is on screen.
        assertTrue("first check shown", Ui.await(2, () -> list.findViewHolderForAdapterPosition(2) != null
                && list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_title).getGlobalVisibleRect(new Rect())));
        // The fourth check of August hides behind "more" (row 8; the header is adapter row 0).
        Ui.click(Health.row(list, 8));
        assertEquals("心电图", rows(archive).get(7));

        // Blood count was checked twice: its trend.
        Ui.click(Health.row(list, 2));
        HealthCheckItemActivity trend = Health.next(archive, HealthCheckItemActivity.class);
        assertEquals(1, trend.getIntent().getIntExtra("itemId", 0));
        // The expected size is written as a product, with the factor 2 matching the two blood
        // count results.
        assertTrue("trend loaded", Ui.await(10, () -> trend.items.size() == 2 * 5));
        assertEquals("查看详情", ((TextView) Health.row(trend.findViewById(R.id.healthCheckRv), 4).findViewById(R.id.tvToDetail)).getText().toString());
        // Liver function once: its norms.
        Ui.click(Health.row(list, 3));
        HealthNormExplainActivity norms = Health.next(archive, HealthNormExplainActivity.class);
        assertEquals("102", norms.getIntent().getStringExtra("archiveIds"));
        assertTrue("norms loaded", Ui.await(10, () -> norms.items.size() == 2));
        // The check's name appears as a text on the norms screen, confirming it shows the tapped
        // check.
        assertNotNull("title", Health.withText(norms.getWindow().getDecorView(), "肝功能"));
        // Under the header, the first index is on screen.
        assertTrue("first index shown", Ui.await(2, () -> Health.withText(norms.getWindow().getDecorView(), "谷丙转氨酶") != null
                && Health.withText(norms.getWindow().getDecorView(), "谷丙转氨酶").getGlobalVisibleRect(new Rect())));
    }

    @Test
    public void uploadedFileJoinsTheOriginalFiles() throws Exception {
        // Signs in without MainActivity; the archive activity is then built straight from
        // Robolectric.
        Ui.signIn("13800000001");
        // Granted up front on the shadow application, so storage and camera actions do not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HealthArchivesActivity archive = Robolectric.buildActivity(HealthArchivesActivity.class).setup().get();
        // The header is the list's row 0: laid out, it is on screen to click.
        View header = Health.row(archive.findViewById(R.id.checkItemRv), 0);
        Ui.click(header.findViewById(R.id.btnFileUpload));
        // A height above zero shows the file-choice sheet was laid out inside the archive's
        // window.
        assertTrue("file choice shown", archive.getWindow().getDecorView().findViewById(R.id.btnPdf).getHeight() > 0);
        Ui.click(archive.getWindow().getDecorView().findViewById(R.id.btnPdf));
        HealthFileUploadActivity upload = Health.next(archive, HealthFileUploadActivity.class);
        assertEquals("提交", ((TextView) upload.findViewById(R.id.btnSubmit)).getText().toString());
        // Nothing picked yet: submit asks for a file.
        Ui.click(upload.findViewById(R.id.btnSubmit));
        // A submit with nothing picked adds nothing to the materials list.
        assertEquals(0, upload.postBean.getMaterialsList().size());

        // The picker is started for a result; its intent is kept so the result can be delivered
        // back for that same request.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File file = new File(upload.getCacheDir(), "lab-result.pdf");
        Files.write(file.toPath(), "%PDF-1.4 lab result".getBytes());
        // The picked path goes through FilePickerManager rather than the result intent, which is
        // why an empty Intent is delivered below.
        FilePickerManager.saveData(List.of(file.getAbsolutePath()));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The await result is ignored on purpose: the wait ends once state reaches 2 or more, and
        // the assertEquals that follows reports any state other than 2.
        Ui.await(10, () -> upload.uploadFiles.size() == 2 && upload.uploadFiles.get(1).getState() >= 2);
        // The picked file is at index 1, after the entry already at index 0.
        assertEquals("uploaded to OSS", 2, upload.uploadFiles.get(1).getState());
        Ui.click(upload.findViewById(R.id.btnSubmit));
        // The form finishes on a successful submit, and that is the signal awaited here.
        assertTrue("submitted", Ui.await(10, upload::isFinishing));
        UploadStateActivity done = Health.next(upload, UploadStateActivity.class);
        assertEquals("查看原始资料", ((TextView) done.findViewById(R.id.btnUploadHis)).getText().toString());

        // Back on the archive, the header's tvOriginInfo opens the member's original files.
        Ui.click(Health.row(archive.findViewById(R.id.checkItemRv), 0).findViewById(R.id.tvOriginInfo));
        OriginalSourceActivity files = Health.next(archive, OriginalSourceActivity.class);
        assertTrue("files loaded", Ui.await(10, () -> files.sourceList.size() == 5));
        // The new file is expected at index 1, not at index 0.
        OriginSourceBean newest = files.sourceList.get(1);
        // The path is passed as the assertion message, so a failure prints it. It must contain an
        // uploadInfo segment and the 10001 segment, and end in .pdf.
        assertTrue(newest.getUploadFileBean().getFileNetPath(), newest.getUploadFileBean().getFileNetPath().matches(".*/uploadInfo/.*/10001/.*\\.pdf"));
    }

    @Test
    public void submitTappedTwiceSendsTheFileOnce() throws Exception {
        Ui.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With selectType 1, the upload screen opens the picker as soon as it starts, so the next
        // started intent is the picker's.
        HealthFileUploadActivity upload = Robolectric.buildActivity(HealthFileUploadActivity.class, new Intent().putExtra("selectType", 1)).setup().get();
        Intent pick = Ui.nextStarted(upload);
        File file = new File(upload.getCacheDir(), "lab-result.pdf");
        Files.write(file.toPath(), "%PDF-1.4 lab result".getBytes());
        FilePickerManager.saveData(List.of(file.getAbsolutePath()));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // Here the wait asks for state exactly 2, so a state past 2 fails the wait itself.
        assertTrue("uploaded to OSS", Ui.await(10, () -> upload.uploadFiles.size() == 2 && upload.uploadFiles.get(1).getState() == 2));
        // A double tap on submit sends the file once, not twice.
        Ui.click(upload.findViewById(R.id.btnSubmit));
        Ui.click(upload.findViewById(R.id.btnSubmit));
        // Two taps must yield one material, so the second tap adds nothing while the first submit
        // is under way.
        assertEquals(1, upload.postBean.getMaterialsList().size());
    }

    @Test
    public void monthConfirmedWithoutTurningTheWheelIsJanuary() {
        Ui.signIn("13800000001");
        HealthArchivesActivity archive = Robolectric.buildActivity(HealthArchivesActivity.class).setup().get();
        // The filter dialog depends on queryConfig, so the wait comes before the header button is
        // tapped.
        assertTrue("filter config loaded", Ui.await(10, () -> archive.queryConfig != null));
        Ui.click(Health.row(archive.findViewById(R.id.checkItemRv), 0).findViewById(R.id.btnSelect));
        // Ui.drawn is given the dialog found in the archive's window, and its views are read after
        // it returns.
        HealthCheckSelectDialog filter = Ui.drawn(Ui.find(archive.getWindow().getDecorView(), HealthCheckSelectDialog.class));
        TextView month = filter.findViewById(R.id.tvInputMonth);
        assertEquals("no month yet", "", month.getText().toString());
        // The month picker opens on January; confirmed as it is, the filter takes month 1.
        Ui.click(month);
        // btnYearRight confirms the month picker without moving its wheel.
        Ui.click(Ui.drawn(Ui.find(archive.getWindow().getDecorView(), MonthSelectDialog.class)).findViewById(R.id.btnYearRight));
        assertEquals("1", month.getText().toString());
        // The dialog keeps its choice in tempQuery, and the month shown in tvInputMonth must match
        // it.
        assertEquals(1, filter.tempQuery.getMonth());
    }

    private static List<String> rows(HealthArchivesActivity archive) {
        List<String> out = new ArrayList<>();
        // Item type 0 is a month header, giving its title; type 2 is the "more" row, giving
        // "more"; any other type gives its check's name.
        for (HealthCheckItemBean b : archive.getAdapter().getData()) out.add(b.getItemType() == 0 ? b.getTitleName() : b.getItemType() == 2 ? "more" : b.getItemBean().getItemName());
        return out;
    }
}
