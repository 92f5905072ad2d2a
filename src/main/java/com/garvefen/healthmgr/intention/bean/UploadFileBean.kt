/*
 * Tracks one file's upload state, progress, local and network paths, plus its database id and
 * delete flag.
 */
package com.garvefen.healthmgr.intention.bean

data class UploadFileBean(
    var state: Int = 0,  //0:未上传；1正在上传；2上传成功;3上传失败
    var id: Long = 0L,  //数据库对应标记
    var uiPos: Int = 1,  //最前面，中间和底下三种类型 的界面
    var fileName: String = "", //文件名，类型，path
    var fileType: String? = "",
    var fileNetPath: String? = "",
    var fileLocalPath: String = "",
    var delete: Int = 1, //数据库存储的删除标记（0：删除，1：未删除）
    var progress: Float = 0f,
    var isShow: Boolean = false
) {
    companion object {
        /**
         * Named values for state; the default 0 is UploadEmpty.
         */
        const val UploadEmpty: Int = 0
        const val UploadIng: Int = 1
        const val UploadSuccess: Int = 2
        const val UploadError: Int = 3

        /**
         * Named values for uiPos; its default 1 is Middle.
         */
        const val Start: Int = 0
        const val Middle: Int = 1
        const val End: Int = 2
    }
}
