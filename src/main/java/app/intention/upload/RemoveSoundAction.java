/*
 * Click handler that removes one recorded sound row from the activity's sound list. The media
 * player is stopped first, but only when the activity's currentAudio has the same id as this row's
 * bean; currentAudio itself is left set.
 */
package app.intention.upload;

import android.view.View;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.common.record.AudioBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.act.TempUploadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveSoundAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final TempUploadActivity activity;
    public final AudioBean bean;
    public final View soundView;

    public RemoveSoundAction(TempUploadActivity tempUploadActivity, AudioBean audioBean, View view) {
        super(1);
        this.activity = tempUploadActivity;
        this.bean = audioBean;
        this.soundView = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        // The clicked view is only null-checked; the row removed is the one captured at
        // construction.
        Intrinsics.checkNotNullParameter(view, "it");
        TempUploadActivity tempUploadActivity = this.activity;
        AudioBean currentAudio = tempUploadActivity.currentAudio;
        // The row is removed whether or not any audio is current, and even if it is not the one
        // playing.
        if (currentAudio != null) {
            AudioBean removedAudio = this.bean;
            // Matching is by id, so a different bean object with the same id also stops playback.
            if (currentAudio.getId() == removedAudio.getId()) {
                tempUploadActivity.getZegoMediaPlayer().stop();
            }
        }
        ((QMUILinearLayout) tempUploadActivity.findViewById(R.id.dynamicSoundView)).removeView(this.soundView);
        return Unit.INSTANCE;
    }
}
