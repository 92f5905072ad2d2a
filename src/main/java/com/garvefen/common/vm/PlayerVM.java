/*
 * Process-wide audio player: one instance whose MediaPlayer, current URL and play state are static
 * and shared by every caller. play works as a toggle. If a player exists, it is stopped, released
 * and the state is reset to Idle, and a call with the URL already playing ends there. Any other
 * URL gets a fresh player, which is given the source and prepared asynchronously, with the shared
 * prepared and completion listeners attached. stop halts playback but keeps the player object
 * until the next play releases it.
 */
package com.garvefen.common.vm;

import android.media.MediaPlayer;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.androidktx.livedata.StateLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.PlayState;
import app.vm.coroutine.PlaybackCompletionListener;
import app.vm.coroutine.PlayerPreparedListener;

public final class PlayerVM extends ViewModel {

    public static MediaPlayer player;
    public static String currentUrl = "";
    public static final PlayerVM INSTANCE = new PlayerVM();
    /**
     * Set to Idle in the static initializer; later updates use postValue, so they can come from
     * any thread.
     */
    public static final StateLiveData<PlayState> playState = new StateLiveData<>();

    static {
        playState.setValue(PlayState.Idle);
    }

    private PlayerVM() {
    }

    public final String getCurrentUrl() {
        return currentUrl;
    }

    public final StateLiveData<PlayState> getState() {
        return playState;
    }

    public final void stop() {
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        currentUrl = "";
        playState.postValue(PlayState.Idle);
        playState.getState().postValue(StateLiveData.State.Success);
    }

    public final void play(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "url");
            MediaPlayer mediaPlayer = player;
            if (mediaPlayer != null) {
                Intrinsics.checkNotNull(mediaPlayer);
                if (mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer2 = player;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.stop();
                    }
                }
                // The old player is released; a new one is created for each play.
                mediaPlayer.release();
                player = null;
                playState.postValue(PlayState.Idle);
                playState.getState().postValue(StateLiveData.State.Success);
                // A repeat call with the active URL only stops it, e.g. play(a) then play(a)
                // leaves nothing playing, while play(a) then play(b) switches to b.
                if (Intrinsics.areEqual(str, currentUrl)) {
                    currentUrl = "";
                    return;
                }
            }
            // Recorded before the player is built, so getCurrentUrl reports the new track while it
            // prepares.
            currentUrl = str;
            MediaPlayer mediaPlayer3 = new MediaPlayer();
            player = mediaPlayer3;
            mediaPlayer3.setAudioStreamType(3);
            MediaPlayer mediaPlayer4 = player;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setDataSource(currentUrl);
            }
            MediaPlayer mediaPlayer5 = player;
            if (mediaPlayer5 != null) {
                mediaPlayer5.setOnPreparedListener(PlayerPreparedListener.instance);
            }
            MediaPlayer mediaPlayer6 = player;
            if (mediaPlayer6 != null) {
                mediaPlayer6.setOnCompletionListener(PlaybackCompletionListener.instance);
            }
            MediaPlayer mediaPlayer7 = player;
            if (mediaPlayer7 != null) {
                // Returns at once; readiness is reported later through the prepared listener.
                mediaPlayer7.prepareAsync();
            }
        } catch (Throwable th) {
            // Any failure, including a null url or an error from setDataSource, reaches the caller
            // as thrown.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from setDataSource) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
