/*
 * Discards the current recording and returns the recording screen to its empty state, optionally
 * starting a new recording at once. RecordToggleAction passes an instance with the flag set to
 * true to MDialog.tip when the user asks to record again over a finished recording.
 */
package app.record;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.player.ActionListener;
import app.ui.view.ViewExtKt;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import java.io.File;

import com.blankj.utilcode.util.FileUtils;

public final class RecordDeleteAction implements ActionListener {

    public final RecordAudioFragment fragment;
    /**
     * True starts a new recording right after the reset. False leaves the screen idle and loads
     * the record button's own icon id.
     */
    public final boolean showRecordControl;

    public RecordDeleteAction(RecordAudioFragment fragment, boolean showRecordControl) {
        this.fragment = fragment;
        this.showRecordControl = showRecordControl;
    }

    /**
     * All the work happens here; onFinish and onCancel do nothing.
     */
    @Override
    public void onStart() {
        // Playback is stopped first so the recording does not keep playing after its file is
        // removed. The player is null if nothing was ever played.
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.stop();
        }

        // remove the recorded file
        File file = FileUtils.getFileByPath(fragment.getRecordInfo().filePath);
        // A null file skips removal. A directory goes to the library's delete helper, and a
        // regular file is deleted only if it exists.
        if (file != null) {
            if (file.isDirectory()) {
                FileUtils.delete(file);
            } else {
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }

        ((QMUIProgressBar) fragment.getView().findViewById(R.id.audioProgressBar)).setProgress(0, false);
        // The delete, submit and play controls are hidden because there is nothing to act on. The
        // time text is reset to 00:00 of the five-minute limit.
        ViewExtKt.hide(fragment.getView().findViewById(R.id.ivDel));
        ViewExtKt.hide(fragment.getView().findViewById(R.id.btnSubmit));
        ViewExtKt.hide(fragment.getView().findViewById(R.id.imAudioControl));
        ((TextView) fragment.getView().findViewById(R.id.tvRecordTime)).setText("00:00/05:00");
        ViewExtKt.show(fragment.getView().findViewById(R.id.imRecordControl));
        // Cleared so that the next toggle in RecordToggleAction starts recording directly instead
        // of asking again.
        fragment.recorded = false;

        // The recording flag is set here because RecordToggleAction returns before its own flip
        // when it shows the dialog.
        if (showRecordControl) {
            fragment.startRecord();
            fragment.recording = true;
        } else {
            ImageViewExtKt.load((ImageView) fragment.getView().findViewById(R.id.imRecordControl), 2131231089, 0, 0, false, false, 0, false, false);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
