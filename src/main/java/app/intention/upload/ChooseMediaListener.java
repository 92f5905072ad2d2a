/*
 * Handles the choice made in a selection popup on TempUploadActivity. Type 1 opens a single-choice
 * file picker whose result comes back under request code 10. Type 2 opens the audio recording
 * screen, RecordAudioFragment hosted in FragmentCommonActivity. Any other type is ignored, and the
 * text argument is never read.
 */
package app.intention.upload;

import android.app.Activity;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.base.FragmentCommonActivity;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;
import com.garvefen.healthmgr.record.RecordAudioFragment;

import kotlin.jvm.internal.Intrinsics;

import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.config.FilePickerConfig;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class ChooseMediaListener implements OnSelectListener {
    public final TempUploadActivity activity;

    public ChooseMediaListener(TempUploadActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSelect(int type, String text) {
        Activity activity_ = activity;
        int emptyFlag = TempUploadActivity.emptyFlag;
        Intrinsics.checkNotNullParameter(activity_, "this$0");
        if (type == 1) {
            FilePickerConfig config = FilePickerManager.from(activity_);
            // Single choice limits each pick to one file.
            config.enableSingleChoice();
            config.forResult(10);

        } else if (type == 2) {
            activity_.startActivity(QMUIFragmentActivity.intentOf(activity_, FragmentCommonActivity.class, RecordAudioFragment.class));
        }
    }
}
