package com.garvefen.healthmgr.health;

import static org.junit.Assert.assertEquals;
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
import app.network.Status;
import com.garvefen.common.base.FragmentCommonActivity;
import app.vm.coroutine.AppSession;
import com.garvefen.common.App;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.Ui;
import com.garvefen.healthmgr.act.MainActivity;
import com.garvefen.healthmgr.intention.act.IntentionScheduleDetailActivity;
import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity;
import com.garvefen.healthmgr.intention.act.UploadInfoStateActivity;
import com.garvefen.healthmgr.intention.act.UploadInformationActivity;
import com.garvefen.healthmgr.record.RecordAudioFragment;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import me.rosuh.filepicker.config.FilePickerManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 17: health information from the Service tab's upload button, its history and schedule; a work order from a push. */
@RunWith(RobolectricTestRunner.class)
public class HealthInfoUploadTest {
    /**
     * Signs out; and forgets the navigation SplashActivity hands the app once per process, so a later test's app
     * start (its config request goes out before any sign-in) does not send that test to the login screen.
     */
    @After
    public void signOut() {
        AppSession.userData.setValue(null);
        App.engine = null;
    }

    @Test
    public void voiceNoteRecordedFromTheFormGoesWithIt() throws Exception {
        Ui.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UploadInformationActivity form = Robolectric.buildActivity(UploadInformationActivity.class).setup().get();
        Ui.click(form.findViewById(R.id.btnAudio));
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(FragmentCommonActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<FragmentCommonActivity> recorder = Robolectric.buildActivity(FragmentCommonActivity.class, open).setup();
        View screen = recorder.get().getWindow().getDecorView();
        Ui.click(screen.findViewById(R.id.imRecordControl));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Ui.click(screen.findViewById(R.id.imRecordControl));
        // The microphone is a device: what it heard goes into the recording's file.
        RecordAudioFragment fragment = (RecordAudioFragment) recorder.get().getSupportFragmentManager().getFragments().get(0);
        Files.write(new File(fragment.getRecordInfo().filePath).toPath(), new byte[2048]);
        Ui.click(screen.findViewById(R.id.btnSubmit));
        assertTrue(recorder.get().isFinishing());
        recorder.pause().stop().destroy();

        assertTrue("voice note uploaded", Ui.await(10, () -> form.audioList.size() == 1));
        ((EditText) form.findViewById(R.id.etServiceRemark)).setText("语音说明");
        Ui.click(form.findViewById(R.id.btnSubmit));
        assertTrue("submitted", Ui.await(10, form::isFinishing));
        assertEquals(1, form.postBean.getSounds().size());
        assertTrue(form.postBean.getSounds().get(0).getFileUrl().matches(".*/uploadInfo/.*/audio/10001/.*\\.m4a"));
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
        IntentionScheduleDetailActivity schedule = Health.next(main, IntentionScheduleDetailActivity.class);
        assertTrue("schedule loaded", Ui.await(10, () -> "待受理".contentEquals(((TextView) schedule.findViewById(R.id.tvState)).getText())));
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("member://open?type=2&pageParams=1")));
        UploadInformationActivity again = Health.next(main, UploadInformationActivity.class);
        ((EditText) again.findViewById(R.id.etServiceRemark)).setText("再次提交");
        Ui.click(again.findViewById(R.id.btnSubmit));
        assertTrue("refused", Ui.await(10, () -> again.viewModel.submitLiveData.getValue() != null && again.viewModel.submitLiveData.getValue().getStatus() == Status.ERROR));
        assertTrue(!again.isFinishing());
    }
}
