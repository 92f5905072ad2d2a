/*
 * Streams audio from a URL through one shared MediaPlayer and binds it to a single play button,
 * seek bar and time label at a time. Callers bind views with init, then send taps to btnClick,
 * which starts a new URL, pauses or resumes. Before each start, play tears down the old player,
 * then playInternal builds and asynchronously prepares a new one. A coroutine loop from runTask
 * copies position and duration into the bound views each second until release clears its flag. All
 * state lives in object fields, so every screen shares the same player.
 */
package com.garvefen.common.util

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.HandlerThread
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.runOnUIThread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object MMediaPlayer2 {
    var mediaPlayer: MediaPlayer? = null
    var isPlay = false
    /**
     * True from setDataSource until the prepared callback runs; btnClick restarts through play if
     * resume is tapped in this window.
     */
    var isPrepare = false
    var btnPlay: ImageView? = null
    var seekBar: SeekBar? = null
    var tvTime: TextView? = null
    var isPause = false
    /**
     * btnClick compares against this to tell a new track from a toggle of the current one.
     */
    var mUrl = ""

    fun init(seekBar: SeekBar?, btnPlay: ImageView?, tvTime: TextView): MMediaPlayer2 {
        // Binding the same button again keeps the existing listener and state unchanged.
        if (this.btnPlay == btnPlay) {
            LogUtils.e("btnClick==")
            return this
        }
        // The previously bound button goes back to the play icon, so only the new view shows the
        // playing state.
        if (this.btnPlay != null) {
            try {
                this.btnPlay?.setImageResource(R.mipmap.icon_play_white)
            } catch (e: Exception) {
            }
        }
        this.seekBar = seekBar
        this.btnPlay = btnPlay
        this.tvTime = tvTime
        this.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only while playing, in milliseconds, since runTask sets the bar's max to
                // the duration.
                if (mediaPlayer?.isPlaying == false) return
                mediaPlayer?.seekTo(seekBar?.progress ?: 0)
            }

        })
        return this
    }

    fun btnClick(url: String) {
        LogUtils.e("btnClick")
        LogUtils.e("url:$url")
        LogUtils.e("mUrl:$mUrl")
        // A different URL always starts fresh playback, whatever the current flags say.
        if (url != mUrl) {
            LogUtils.e("mUrl do play:$mUrl")
            play(url)
            return
        }
        if (isPlay) {
            if (isPause) {
                isPause = false
                // Resuming before preparation finished starts the track over instead of calling
                // start.
                if (isPrepare) {
                    play(url)
                    return
                }
                LogUtils.e("isPause")
                btnPlay?.setImageResource(R.mipmap.icon_pash_white)
                mediaPlayer?.start()
            } else {
                LogUtils.e("toPause")
                btnPlay?.setImageResource(R.mipmap.icon_play_white)
                mediaPlayer?.pause()
                isPause = true
            }
        } else {
            // Not playing, either never started or completed, so playback restarts from the
            // beginning.
            btnPlay?.setImageResource(R.mipmap.icon_pash_white)
            play(url)
        }
    }

    fun play(url: String) {
        try {
            if (mediaPlayer != null) {
                // stop and reset run only for a started or paused player, but release runs
                // whenever a player exists.
                if (isPlay || isPause) {
                    try {
                        mediaPlayer?.stop()
                        mediaPlayer?.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mediaPlayer?.release()
                mediaPlayer = null
            }
            playInternal(url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playInternal(url: String) {
        LogUtils.e("playInternal")
        mUrl = url
        isPlay = true
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer?.setDataSource(mUrl)
        isPrepare = true
        btnPlay?.setImageResource(R.mipmap.icon_pash_white)
        // runTask returns at once if the loop is already running, so this call and the one in the
        // prepared listener start at most one loop.
        runTask()
        mediaPlayer?.setOnPreparedListener {
            LogUtils.e("setOnPreparedListener")
            isPrepare = false
            mediaPlayer?.start()
            runTask()
            btnPlay?.setImageResource(R.mipmap.icon_pash_white)
            isPause = false
        }
        mediaPlayer?.prepareAsync()
        // Completion only clears isPlay; the icon goes back to play through runTask when the
        // position reaches the duration.
        mediaPlayer?.setOnCompletionListener {
            LogUtils.e("setOnCompletionListener")
            isPlay = false
        }
    }

    var taskIsRun = false

    // Polls the player once a second and pushes progress to the seek bar and time label
    internal fun runTask() {
        // The flag keeps a second loop from starting, and release sets it false so the loop ends
        // at its next check.
        if (taskIsRun) return
        taskIsRun = true
        GlobalScope.launch {
            while (taskIsRun) {
                try {
                    delay(1000L)
                    if (mediaPlayer?.isPlaying == true) {
                        val curr = mediaPlayer?.currentPosition ?: 0
                        val max = mediaPlayer?.duration ?: 0
                        HandlerThread.currentThread().runOnUIThread {
                            // For example, curr 5000 and max 5000 shows the play icon and clears
                            // isPlay; 65432 ms is passed to formatSecond as 65.
                            if (curr == max) {
                                btnPlay?.setImageResource(R.mipmap.icon_play_white)
                                isPlay = false
                            }
                            seekBar?.progress = curr
                            seekBar?.max = max
                            tvTime?.text = "${TimeUtil.formatSecond(curr / 1000)}/${TimeUtil.formatSecond(max / 1000)}"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun release() {
        // Clearing the views and URL means the next init binds any button and the next btnClick
        // starts any URL fresh.
        seekBar = null
        btnPlay = null
        tvTime = null
        mUrl = ""
        taskIsRun = false
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer?.reset()
            mediaPlayer = null
        } catch (e: Exception) {
        }
    }

}
