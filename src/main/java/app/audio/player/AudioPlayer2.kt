/*
 * Keeps one MediaPlayer and its bound views in shared global state, together with flags that track
 * playback. play releases any existing player, then hands the URL to startPlayback, which builds a
 * new player, prepares it asynchronously and starts it once it is prepared. A background coroutine
 * polls the player every second and posts the position, duration and mm:ss text to the bound seek
 * bar and label. The completion listener clears the flags and restores the play icon. Each view
 * access is null-safe, so views left unassigned are simply not updated.
 */
package app.audio.player

import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.runOnUIThread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException

object AudioPlayer2 {

    @JvmField
    var player: MediaPlayer? = null
    @JvmField
    var progressBar: SeekBar? = null
    @JvmField
    var coverImage: ImageView? = null
    @JvmField
    var timeText: TextView? = null
    @JvmField
    var preparing = false
    @JvmField
    var stopRequested = false
    @JvmField
    var playing = false
    @JvmField
    var sourceSet = false
    @JvmField
    var currentUrl: String = ""


    fun play(url: String) {
        try {
            player?.apply {
                // stop and reset run only when a flag says playback is active; a failure there is
                // printed, and release still runs afterwards.
                if (playing || stopRequested) {
                    try {
                        stop()
                        reset()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                // The old player is released, and clearing the reference makes startPlayback
                // create a fresh MediaPlayer.
                release()
                player = null
            }
            startPlayback(url)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Throws(IOException::class)
    fun startPlayback(url: String) {
        LogUtils.d("playInternal")
        currentUrl = url
        // The flag turns true at once, while preparation is still pending, not when audio actually
        // starts.
        playing = true
        player = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
        player?.setDataSource(currentUrl)
        sourceSet = true
        coverImage?.setImageResource(R.mipmap.icon_pash_white)
        startProgressTask()
        // The listener is registered before prepareAsync, so the prepared callback cannot fire
        // before start is wired.
        player?.setOnPreparedListener { it.start() }
        player?.prepareAsync()
        player?.setOnCompletionListener {
            coverImage?.setImageResource(R.mipmap.icon_play_white)
            playing = false
            preparing = false
            stopRequested = false
            sourceSet = false
            currentUrl=""
        }
    }

    fun startProgressTask() {
        // The flag lets only one polling loop exist, and only the completion listener clears it,
        // so the loop survives a new track and reads whichever player is current.
        if (preparing) {
            return
        }
        preparing = true
        GlobalScope.launch {
            // Polls the player once a second and pushes position and duration to the views
            while (preparing) {
                try {
                    delay(1000)
                    if (player?.isPlaying == true) {
                        // Both values are read on the coroutine before posting, so the UI block
                        // uses a pair taken at the same moment.
                        val currentPosition = player?.currentPosition ?: 0
                        val duration = player?.duration ?: 0
                        Thread.currentThread().runOnUIThread {
                            // This is an exact millisecond match, such as 180000 of 180000, which
                            // flips the icon back to play.
                            if (currentPosition == duration) {
                                coverImage?.setImageResource(R.mipmap.icon_play_white)
                                playing = false
                            }
                            progressBar?.progress = currentPosition
                            progressBar?.max = duration
                            // For example, 65432 ms becomes 65 seconds, which shows as "01:05".
                            timeText?.text = "${formatSeconds(currentPosition / 1000)}/${formatSeconds(duration / 1000)}"
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /** Seconds as mm:ss, e.g. 65 gives "01:05". */
    private fun formatSeconds(seconds: Int) = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
