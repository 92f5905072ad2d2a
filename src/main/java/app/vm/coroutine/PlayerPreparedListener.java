/*
 * Starts the shared PlayerVM player once it is prepared, then publishes Playing with a Success
 * state; one shared instance serves every call.
 */
package app.vm.coroutine;

import android.media.MediaPlayer;

import com.garvefen.common.vm.PlayerVM;

import com.garvefen.common.androidktx.livedata.StateLiveData;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PlayerPreparedListener instance = new PlayerPreparedListener();

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts PlayerVM.player, not the callback's argument. If it is null nothing starts, but
        // Playing is still posted.
        MediaPlayer mediaPlayer2 = PlayerVM.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.start();
        }
        StateLiveData<PlayState> stateLiveData = PlayerVM.playState;
        stateLiveData.postValue(PlayState.Playing);
        stateLiveData.getState().postValue(StateLiveData.State.Success);
    }
}
