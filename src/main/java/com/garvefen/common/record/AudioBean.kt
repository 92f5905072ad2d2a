package com.garvefen.common.record

import app.media.AudioPlayer2

data class AudioBean(
    var id: Long = 0,
    var mUrl: String = ""/*网址资源*/,
    var name: String = ""/*名字*/,
    var totalTime: Long = 0/*时长*/,
    var playTime: Long = 0/*播放时长*/,
    var state: Int = Start/*播放位置*/,
    var uiPos: Int = 0/*UI位置*/,
    var fileName: String = ""/*名字*/,
    var fileType: String? = "",
    var fileNetPath: String = ""/*网络资源*/,
    var fileLocalPath: String = ""/*本地资源*/,
    var totalTimeString: String = ""/*展示时间*/,
    var delete: Int = 1/*删除状态*/,
    var playState: AudioPlayer2.State? = null/*播放状态*/,
) {
    companion object {
        /**
         * Values for state, which defaults to Start.
         */
        const val Start = 0
        const val Middle = 1
        const val End = 2

        /**
         * Upload status values. No field in this class holds them.
         */
        const val UploadEmpty = 0//未上传
        const val UploadIng = 1 //上传中
        const val UploadSuccess = 2 //上传成功
        const val UploadError = 3 //上传失败
    }

}
