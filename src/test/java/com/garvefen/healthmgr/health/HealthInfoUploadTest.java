/*
 * Runs the health information upload flows under Robolectric: the form reached from the Service
 * tab, attachment and voice note uploads, submit rules, upload history, a record's schedule, and
 * forms opened by push links. Each test signs in a customer by phone, then drives views by id and
 * waits on state the activities expose, such as uploadFiles, audioList, records, postBean and
 * submitLiveData. Device input the JVM cannot supply is set up by the test itself: granted
 * permissions, a written PDF handed to FilePickerManager, and bytes written into the recording's
 * file. The OSS test calls the uploader directly, outside any screen, to check which thread
 * reports progress.
 */
package com.garvefen.healthmgr.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.core.oss.OssUploader;
import app.core.oss.UploadCallback;
import app.network.Status;
import com.garvefen.common.bean.Material;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity;
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.record.RecordAudioFragment;
import com.lxj.xpopup.impl.ConfirmPopupView;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import me.rosuh.filepicker.config.FilePickerManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Health information from the Service tab's upload button, its history and schedule; a work order from a push. */
@RunWith(RobolectricTestRunner.class)
public class HealthInfoUploadTest {
    @Test
    public void serviceTabUploadIsSubmittedAndItsScheduleFollowed() throws Exception {
        MainActivity main = Ui.mainScreen("13800000001");
        Ui.tabBar(main);
        View root = main.getWindow().getDecorView();
        // The entry is searched across the whole decor view and must be both present and shown,
        // since a view can exist inside a tab that is not visible.
        assertTrue("upload entry on the Service tab", Ui.await(10, () -> root.findViewById(R.id.rlUpload) != null && root.findViewById(R.id.rlUpload).isShown()));
        Ui.click(root.findViewById(R.id.rlUpload));
        UploadInformationActivity form = Health.next(main, UploadInformationActivity.class);
        // The member's name arrives asynchronously; contentEquals compares the String with the
        // TextView's CharSequence without converting it.
        assertTrue("member shown", Ui.await(10, () -> "林晓".contentEquals(((TextView) form.findViewById(R.id.tvMemberName)).getText())));

        // A file from the attachment menu goes up to OSS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Storage and camera permissions are granted first so the menu's actions are not held up
        // by a permission check; row 0 of the file list opens the menu, and btnPdf starts a file
        // picker.
        Ui.click(Health.row(form.findViewById(R.id.taskFileRv), 0));
        Ui.click(form.getWindow().getDecorView().findViewById(R.id.btnPdf));
        Intent pick = shadowOf(form).getNextStartedActivity();
        File file = new File(form.getCacheDir(), "blood-pressure.pdf");
        Files.write(file.toPath(), "%PDF-1.4 blood pressure".getBytes());
        // The picker hands back its selection through FilePickerManager rather than the result
        // intent, so the path is saved there before an empty OK result is delivered to the form.
        FilePickerManager.saveData(List.of(file.getAbsolutePath()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // The wait ends once the new entry's state reaches 2 or more, and the assertion then
        // demands exactly 2; the picked file is expected as the second entry of uploadFiles.
        Ui.await(10, () -> form.uploadFiles.size() == 2 && form.uploadFiles.get(1).getState() >= 2);
        assertEquals("uploaded to OSS", 2, form.uploadFiles.get(1).getState());

        // Without a description nothing is sent.
        Ui.click(form.findViewById(R.id.btnSubmit));
        // A submit with an empty remark must start no activity.
        assertNull(shadowOf(form).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.etServiceRemark)).setText("近一周的血压记录");
        Ui.click(form.findViewById(R.id.btnSubmit));
        // On a successful submit the form finishes and starts UploadInfoStateActivity, whose
        // button leads to the history.
        assertTrue("submitted", Ui.await(10, form::isFinishing));
        UploadInfoStateActivity done = Health.next(form, UploadInfoStateActivity.class);
        assertEquals("查看上传记录", ((TextView) done.findViewById(R.id.btnUploadHis)).getText().toString());

        Ui.click(done.findViewById(R.id.btnUploadHis));
        IntentionUploadHisActivity history = Health.next(done, IntentionUploadHisActivity.class);
        // The history must hold at least three records with the one just submitted first, carrying
        // its remark and state 1.
        assertTrue("history loaded", Ui.await(10, () -> history.records.size() >= 3));
        assertEquals("近一周的血压记录", history.records.get(0).getRemark());
        assertEquals(1, history.records.get(0).getState());
        Ui.click(Health.row(history.findViewById(R.id.intentionHisRv), 0));
        IntentionScheduleDetailActivity schedule = Health.next(history, IntentionScheduleDetailActivity.class);
        TextView remark = schedule.findViewById(R.id.etServiceRemark);
        assertTrue("schedule loaded", Ui.await(10, () -> "近一周的血压记录".contentEquals(remark.getText())));
        // The schedule opened from that row shows its state as awaiting acceptance and offers
        // contact with customer service.
        assertEquals("待受理", ((TextView) schedule.findViewById(R.id.tvState)).getText().toString());
        assertEquals("联系客服", ((TextView) schedule.findViewById(R.id.btnSubmit)).getText().toString());
    }

    @Test
    public void voiceNoteRecordedFromTheFormGoesWithIt() throws Exception {
        Ui.signIn("13800000001");
        // Only the microphone permission is granted, and the form is built directly rather than
        // through the Service tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UploadInformationActivity form = Robolectric.buildActivity(UploadInformationActivity.class).setup().get();
        Ui.click(form.findViewById(R.id.btnAudio));
        // The record screen is a FragmentCommonActivity hosting the recorder fragment; it is built
        // here from the intent the form started.
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(FragmentCommonActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FragmentCommonActivity> recorder = Robolectric.buildActivity(FragmentCommonActivity.class, open).setup();
        View screen = recorder.get().getWindow().getDecorView();
        assertNotNull("record button drawn", ((android.widget.ImageView) screen.findViewById(R.id.imRecordControl)).getDrawable());
        Ui.click(screen.findViewById(R.id.imRecordControl));
        // Idling the main looper for 3 seconds advances the clock so the recording runs before the
        // second tap stops it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Ui.click(screen.findViewById(R.id.imRecordControl));
        // The microphone is a device: what it heard goes into the recording's file.
        RecordAudioFragment fragment = (RecordAudioFragment) recorder.get().getSupportFragmentManager().getFragments().get(0);
        // 2048 zero bytes are written into the path the fragment recorded to, so the file it
        // submits is not empty.
        Files.write(new File(fragment.getRecordInfo().filePath).toPath(), new byte[2048]);
        Ui.click(screen.findViewById(R.id.btnSubmit));
        assertTrue(recorder.get().isFinishing());
        // The recorder is paused, stopped and destroyed, as leaving it would do; the form's audio
        // list is then awaited.
        recorder.pause().stop().destroy();

        assertTrue("voice note uploaded", Ui.await(10, () -> form.audioList.size() == 1));
        ((EditText) form.findViewById(R.id.etServiceRemark)).setText("语音说明");
        Ui.click(form.findViewById(R.id.btnSubmit));
        assertTrue("submitted", Ui.await(10, form::isFinishing));
        assertEquals(1, form.postBean.getSounds().size());
        // The sound's URL must lie under uploadInfo, in an audio folder for customer 10001, and
        // end in .m4a.
        assertTrue(form.postBean.getSounds().get(0).getFileUrl().matches(".*/uploadInfo/.*/audio/10001/.*\\.m4a"));
    }

    @Test
    public void cancellingTheReRecordQuestionLetsTheNextTapAskAgain() {
        Ui.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UploadInformationActivity form = Robolectric.buildActivity(UploadInformationActivity.class).setup().get();
        Ui.click(form.findViewById(R.id.btnAudio));
        FragmentCommonActivity recorder = Robolectric.buildActivity(FragmentCommonActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        View screen = recorder.getWindow().getDecorView();
        Ui.click(screen.findViewById(R.id.imRecordControl));
        // Two seconds between start and stop leave a finished recording, so the third tap raises
        // the re-record question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Ui.click(screen.findViewById(R.id.imRecordControl));

        // Tapping again with a finished recording asks before re-recording; the user cancels.
        Ui.click(screen.findViewById(R.id.imRecordControl));
        ConfirmPopupView ask = Ui.find(screen, ConfirmPopupView.class);
        assertNotNull(ask);
        Ui.click(ask.tv_cancel);
        // Cancel must dismiss the popup without suppressing the question: the next tap has to
        // raise it again.
        assertNull(Ui.find(screen, ConfirmPopupView.class));
        Ui.click(screen.findViewById(R.id.imRecordControl));
        assertNotNull("asked again", Ui.find(screen, ConfirmPopupView.class));
    }

    @Test
    public void putUploadReportsItsProgressOnTheMainThread() throws Exception {
        Ui.signIn("13800000001");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(file.toPath(), "近一周的血压记录".getBytes());
        // A thread-safe list records the thread of each progress call, since callbacks may come
        // from any thread while the test reads the list.
        List<Thread> progress = new CopyOnWriteArrayList<>();
        boolean[] done = new boolean[1];
        OssUploader.companion.getInstance(RuntimeEnvironment.getApplication()).uploadFile("uploadInfo", file, new UploadCallback() {
            @Override
            public void onUploadFinished(boolean success, Material material) {
                // done turns true only on success; a failed upload leaves it false and the wait
                // times out.
                done[0] = success;
            }

            @Override
            public void onUploadProgress(float percent) {
                progress.add(Thread.currentThread());
            }
        });
        assertTrue("uploaded", Ui.await(10, () -> done[0]));
        // At least one progress call is required, and every recorded one must have run on the main
        // looper's thread.
        assertTrue(!progress.isEmpty());
        for (Thread thread : progress) assertEquals(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void pushedWorkOrderTakesOneUpload() {
        MainActivity main = Ui.mainScreen("13800000001");
        // Push type 2: the work order asking for files opens the upload form for it.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("member://open?type=2&pageParams=1")));
        UploadInformationActivity form = Health.next(main, UploadInformationActivity.class);
        ((EditText) form.findViewById(R.id.etServiceRemark)).setText("已补充体检报告");
        Ui.click(form.findViewById(R.id.btnSubmit));
        assertTrue("submitted", Ui.await(10, form::isFinishing));

        // Push type 3: its schedule now waits for the health team; a second upload to it is refused.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("member://open?type=3&pageParams=1")));
        // Type 3 for the same order opens its schedule, which must show the awaiting-acceptance
        // state after the first upload.
        IntentionScheduleDetailActivity schedule = Health.next(main, IntentionScheduleDetailActivity.class);
        assertTrue("schedule loaded", Ui.await(10, () -> "待受理".contentEquals(((TextView) schedule.findViewById(R.id.tvState)).getText())));
        // Type 2 again for that order opens a fresh form whose submit must be refused.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("member://open?type=2&pageParams=1")));
        UploadInformationActivity again = Health.next(main, UploadInformationActivity.class);
        ((EditText) again.findViewById(R.id.etServiceRemark)).setText("再次提交");
        Ui.click(again.findViewById(R.id.btnSubmit));
        // submitLiveData holds nothing until a result arrives, so its value is null-checked before
        // its status; an ERROR status with the form still open means the second upload was turned
        // down.
        assertTrue("refused", Ui.await(10, () -> again.viewModel.submitLiveData.getValue() != null && again.viewModel.submitLiveData.getValue().getStatus() == Status.ERROR));
        assertTrue(!again.isFinishing());
    }
}
