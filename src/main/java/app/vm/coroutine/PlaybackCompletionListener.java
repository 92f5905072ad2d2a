/*
 * When media playback finishes, resets the shared PlayerVM play state to Idle and marks it
 * Success; one stateless instance is shared.
 */
package app.vm.coroutine;

import android.media.MediaPlayer;

import com.garvefen.common.vm.PlayerVM;

import com.garvefen.common.androidktx.livedata.StateLiveData;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final PlaybackCompletionListener instance = new PlaybackCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The player argument is not used; the static playState is updated instead.
        StateLiveData<PlayState> stateLiveData = PlayerVM.playState;
        stateLiveData.postValue(PlayState.Idle);
        stateLiveData.getState().postValue(StateLiveData.State.Success);
    }
}
