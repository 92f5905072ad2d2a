/*
 * Pops up a centred audio row that plays the file at url. onCreate creates the AudioPlayer, gives
 * it AudioProgressListener to update the row, wires the play control and loads the file without
 * starting it; the control then starts, pauses or resumes according to the player's state, and
 * onDismiss releases the player.
 */
package com.garvefen.healthmgr.record;

import android.content.Context;
import android.view.View;

import com.garvefen.common.record.AudioBean;
import com.garvefen.common.record.AudioPlayer;
import com.garvefen.healthmgr.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.healthrecord.report.AudioProgressListener;
import app.media.AudioPlayer2;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Ref;

/**
 * Plays the audio file at url in an audio row (play control, progress bar, time); the player is
 * released when the dialog closes.
 */
public final class AudioPlayerDialog extends CenterPopupView {
    public final String url;
    public AudioPlayer player;

    public AudioPlayerDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_audio_sound;
    }

    @Override
    protected void onCreate() {
        // The row's delete icon is hidden, as this dialog offers no delete action.
        ViewExtKt.hide(findViewById(R.id.ivDel));
        // A Ref holder gives the listener a mutable place for the total time text, starting empty.
        Ref.ObjectRef<String> totalTime = new Ref.ObjectRef<>();
        totalTime.element = "";
        player = new AudioPlayer(getContext());
        player.setListener(new AudioProgressListener(totalTime, getPopupImplView()));
        findViewById(R.id.imAudioControl).setOnClickListener(this::toggle);
        AudioBean bean = new AudioBean();
        bean.setMUrl(url);
        player.load(bean);
    }

    /**
     * Any state other than started or paused, such as freshly loaded, leads to start.
     */
    private void toggle(View view) {
        AudioPlayer2.State status = player.getStatus();
        if (status == AudioPlayer2.State.STARTED) {
            player.pause();
        } else if (status == AudioPlayer2.State.PAUSED) {
            player.resume();
        } else {
            player.start();
        }
    }

    @Override
    protected void onDismiss() {
        // player is created only in onCreate, so this relies on onCreate having run before the
        // dialog is dismissed.
        player.release();
    }
}
