package com.garvefen.common.util

/** Time texts of the audio players and lists. */
object TimeUtil {
    /** Seconds as minutes:seconds, e.g. 65 gives "01:05". */
    @JvmStatic
    fun formatSecond(second: Int): String = String.format("%02d:%02d", second / 60, second % 60)
}
