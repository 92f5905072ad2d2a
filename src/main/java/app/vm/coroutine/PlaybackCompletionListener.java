package app.vm.coroutine;

import android.media.MediaPlayer;

import com.garvefen.common.vm.PlayerVM;

import app.ui.state.ActionType;

/**
 * Shared stateless listener that returns the player state to Idle.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final PlaybackCompletionListener instance = new PlaybackCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ActionType stateLiveData = PlayerVM.stateLiveData;
        // State is set before load state is posted, so observers see Idle with Success.
        stateLiveData.setState(PlayState.Idle);
        stateLiveData.loadState.postValue(ActionType.LoadState.Success);
    }
}
