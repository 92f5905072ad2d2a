/*
 * Holds one summary entry: its text, optional audio with its duration, creation time and the
 * doctor who wrote it.
 */
package com.garvefen.healthmgr.bean

import com.garvefen.common.bean.User

data class Summary(var create_time: String? = null,
                   var summary_text: String? = null,
                   var summary_audio: String? = null,
                   var summary_audio_duration: Long = 0,
                   var doctor: User? = null)
