package com.garvefen.healthmgr.healthProject.bean

/**
 * Description: 健康项目详情
 */
data class ProjectDetailBean(
    val associationContentList: List<AssociationContent>,
    val associationContentType: Int, val title: String)
{
    /** 关联内容 */
    data class AssociationContent(
        val author: List<Author>,

        /** 文件封面大图 */
        val bigCoverImage: String,

        /** 文件 */
        val file: File,

        val id: Int,

        /** 文件封面小图 */
        val smallCoverImage: String,

        /** 文件副标题 */
        val subtitle: String,
        /** 文件标题 */
        val title: String,

        val type: Int,

        var currentPlay: Boolean = false,
        var playState: Int = 0,
    )
    {
        /** 作者 */
        data class Author(val departmentIds: List<Int>,
                          val departmentName: String,
                          val doctorId: Int,
                          val doctorName: String,
                          val headPortrait: String,
                          val hospitalId: Int,
                          val hospitalName: String,
                          val remarks: String,
                          val role: Int,
                          val selected: Int,
                          val skill: String,
                          val title: String,
                          val type: Int)

        /** 文件 */
        data class File(val direction: Int,
                        val duration: Int,
                        val fileName: String,
                        val fileType: String,
                        val fileUrl: String,
                        val size: Int,
                        val uploadTime: String,)
    }
}
