/*
 * A single shared audio player drives one set of bound views at a time: a seek bar, a play button
 * and a time label. init binds the views and wires the seek bar, btnClick uses the URL and the
 * isPlay, isPause and isPrepare flags to choose between loading a new stream, pausing and
 * resuming, and play discards any earlier MediaPlayer before playInternal builds and prepares a
 * new one. A background loop started by runTask copies position and duration into the views each
 * second until release clears the views and ends the loop.
 */
package com.garvefen.common.util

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

object MMediaPlayer {

    /**
     * Holds the URL of the loaded stream; btnClick compares against it to tell a new track from a
     * toggle on the same one.
     */
    var mUrl = ""

    var seekBar: SeekBar? = null
    var btnPlay: ImageView? = null
    var tvTime: TextView? = null

    /**
     * Binding the same play button again returns at once, so repeated binds for one row keep their
     * state. Otherwise the previously bound button is reset to the start icon.
     */
    fun init(seekBar: SeekBar?, btnPlay: ImageView?, tvTime: TextView): MMediaPlayer {
        if (this.btnPlay == btnPlay) {
            LogUtils.e("btnClick==")
            return this
        }
        try {
            this.btnPlay?.setImageResource(R.mipmap.icon_play_start)
        } catch (e: Exception) {

        }
        this.seekBar = seekBar
        this.btnPlay = btnPlay
        this.tvTime = tvTime
        this.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {


            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {


            }

            // Seeking happens only when the thumb is released. Progress is in milliseconds,
            // because runTask sets max to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                if (mediaPlayer?.isPlaying == false) return

                mediaPlayer?.seekTo(seekBar?.progress ?: 0)

            }
        })
        return this

    }


    /**
     * isPlay is true from load until completion or the end check in runTask, and isPause is set
     * while the user has paused.
     */
    var isPlay = false
    var isPause = false

    /**
     * True from setDataSource until the prepared callback fires.
     */
    var isPrepare = false

    var mediaPlayer: MediaPlayer? = null

    fun btnClick(url: String) {
        LogUtils.e("btnClick")
        LogUtils.e("url:" + url)
        LogUtils.e("mUrl:" + mUrl)

        if (url != mUrl) {
            LogUtils.e("mUrl do play:" + mUrl)
            play(url)
            return
        }
        if (isPlay) {

            if (isPause) {
                // A pause taken before preparation finished is resumed by reloading the URL
                // instead of calling start on an unprepared player.
                if (isPrepare) {
                    play(url)
                    return
                }

                LogUtils.e("isPause")
                btnPlay?.setImageResource(R.mipmap.icon_play_pause)
                mediaPlayer?.start()
                isPause = false
            } else {
                LogUtils.e("toPause")
                btnPlay?.setImageResource(R.mipmap.icon_play_start)
                mediaPlayer?.pause()
                isPause = true
            }
        } else {
            btnPlay?.setImageResource(R.mipmap.icon_play_pause)
            play(url)
        }
    }

    fun play(url: String) {
        try {
            // Exceptions from teardown or loading are caught here and only printed.
            if (mediaPlayer != null) {
                if (isPlay || isPause) {
                    try {
                        mediaPlayer?.stop()
                        mediaPlayer?.reset();
                    } catch (e: Exception) {

                        e.printStackTrace();
                    }
                }
                // The old instance is released before being dropped; stop and reset run only
                // when it was playing or paused.
                mediaPlayer?.release()
                mediaPlayer = null
            }
            playInternal(url)
        } catch (e: Exception) {
            e.printStackTrace();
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

        btnPlay?.setImageResource(R.mipmap.icon_play_pause)
        // runTask returns immediately if the loop is already running, so each call starts at most
        // one loop.
        runTask()
        // The listener is attached before prepareAsync, so the prepared callback is in place when
        // preparation completes.
        mediaPlayer?.setOnPreparedListener { p0 ->
            LogUtils.e("setOnPreparedListener")
            isPrepare = false
            mediaPlayer?.start()
            runTask()
            btnPlay?.setImageResource(R.mipmap.icon_play_pause)
            isPause = false
        }
        mediaPlayer?.prepareAsync()

        mediaPlayer?.setOnCompletionListener { p0 ->
            LogUtils.e("setOnCompletionListener")
            isPlay = false
        }

    }


    var taskIsRun = false

    // Polls the playback position once a second and updates the bound views on the UI thread.
    fun runTask() {
        if (taskIsRun) return
        taskIsRun = true
        GlobalScope.launch {
            // Skips the loop if release ran before this coroutine started.
            if (!taskIsRun) return@launch
            delay(1000)

            while (true) {


                try {
                if (mediaPlayer?.isPlaying == true) {

                    val position = mediaPlayer?.currentPosition ?: 0
                    val max = (mediaPlayer?.duration ?: 0).toInt()
                    Thread.currentThread().runOnUIThread {

                        // Once the position reaches the duration, the button reverts and isPlay
                        // clears, so the next click reloads the stream.
                        if (position == max) {
                            btnPlay?.setImageResource(R.mipmap.icon_play_start)
                            isPlay = false

                        }
                        seekBar?.progress = position
                        seekBar?.max = max
                        // Positions are in milliseconds and are divided to whole seconds, so 65400
                        // ms is passed as 65.
                        tvTime?.text = "${TimeUtil.formatSecond(position / 1000)}/${TimeUtil.formatSecond(max / 1000)}"
                    }
                }
                } catch (e: IllegalStateException) {
                }


                if (!taskIsRun) return@launch
                delay(1000)
            }


        }
    }

    /**
     * Nulling the views stops the UI updates, and clearing taskIsRun ends the loop at its next
     * check.
     */
    fun release() {

        seekBar = null

        btnPlay = null

        tvTime = null

        mUrl = ""

        taskIsRun = false
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer?.reset()
        } catch (e: Exception) {

        }
    }

}
