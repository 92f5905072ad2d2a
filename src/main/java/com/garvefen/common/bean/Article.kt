/*
 * Holds one article's data in mutable fields with defaults, and derives read-only views from them;
 * the Int flag fields become Booleans through the getters below.
 */
package com.garvefen.common.bean

data class Article(
    var id: Long? = null,
    var is_top: Int? = null,
    var is_big_pic: Int? = null,
    var is_doctor_show: Int? = null,
    var title: String = "",
    var intro: String = "",
    var cover: String = "",
    var big_pic: String = "",
    var video_url: String = "",
    var pub_time: Long? = null,
    var tags: String = "",
    var read_count: Int? = null,
    var is_collect: Int? = null,
    var is_live: Int? = null,
    var live_url: String = "",
    var audio_url: String = "",
    var audio_cover: String = "",
    var content: String = "",
    var doctor: User? = null,
    var audio_time_length: Int? = null,
    var subjectWordList: List<Subject>? = null
) {

    val audioCover get() = audio_cover ?: ""
    val audioUrl get() = audio_url ?: ""
    val mTitle get() = title ?: ""
    /**
     * Each flag getter yields true only for the value 1; null, 0 or any other number reads as
     * false, so is_top = 2 gives isTop false.
     */
    val isBigPic get() = is_big_pic == 1
    val isCollect get() = is_collect == 1
    val isDoctorShow get() = is_doctor_show == 1
    val isLive get() = is_live == 1
    val isTop get() = is_top == 1
}
