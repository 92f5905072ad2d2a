/*
 * Data holders for a project listing: a default page payload, project entries with their banners,
 * items and classes, upload file descriptors, term records and term files. Every property has a
 * default, so each class can be built with no arguments and filled in later. ProjectClassBean is
 * nested in the default payload, projects and items, and holds Article lists.
 */
package com.garvefen.common.bean

/**
 * ProjectBean has no members of its own and only groups the nested classes, which are referred to
 * as ProjectBean.DataBean and so on.
 */
class ProjectBean {

    /**
     * Its banners are typed BannerBean, while DataBean uses BannerListBean, so the two banner
     * lists cannot be assigned to each other.
     */
    data class ProjectDefaultDataBean(
        var bannerList:List<BannerBean>?=null,
        var projectList:List<ItemListBean>?=null,
        var classList:List<ProjectClassBean>?=null,
    )

    /**
     * isChecked is a constructor property, so it counts in equals and hashCode: two otherwise
     * equal projects differ when only one is checked.
     */
    data class DataBean(
        var isChecked: Boolean=false,
        var projectId: Long? = null,
        var projectName: String? = null,
        var projectInfo: String? = null,
        var classList: List<ProjectClassBean>? = null,
        var bannerList: List<BannerListBean>? = null,
        var itemList: List<ItemListBean>? = null,
    )
    /**
     * 上传文件信息
     */
    data class UploadingImgBean(
        var type: String = "image",//图片/文件类型
        var path: String = "",
        var fileName: String = "",
        var fileSize: String = "",
        var url: String = ""
    )
    /**
     * 上传内容
     */
    data class ProjectTermBean(
        var termId:Long=0,
        var termName:String="",
        var teamId:Long=0,
        var classId:Long=0,
        var coverImage:String="",
        var orderIds:String="",
        var groupImIds: List<String> =ArrayList()
    )
    /**
     * 优选某项目 班级列表
     */
    data class ProjectClassBean(
         var id: Long? = null,
         var classId: String? = null,
         var className: String? = null,
         var classInfo: String? = null,
         var groupImId:String? = null,
         var classCoverImage:String? = null,
         var classIntroImage:String? = null,
         var classIntroImageHeight:Int? = null,
         var classIntroImageWidth:Int? = null,
         var projectId:Long? = null,
         //班级订单独有数据
         var orderId:Long=0,
         var termId:Long=0,
         var termName:String="",
         var coverImage:String?=null,
         var customerId:Long=0,
         var content:String?="",//封页文件json
         var termOpenTitle:String="",
         var termOpenLink:String="",
         var teamId:Long=0,
         var openStatus:Int?=0,//1-代表正在报名
         var articles:List<Article>?=null,
         var customerName:String?="",
         var remarks:String="",
         var showType:Long=0
    )

    /**
     * Every field is nullable, so readers must handle a missing name, image or link.
     */
    data class BannerListBean(
        var bannerName: String? = null,
        var bannerImage: String? = null,
        var bannerLink: String? = null
    )

    /**
     * id and projectId default to 0 rather than null, so an absent id reads the same as 0.
     */
    data class ItemListBean(
        var id:Long=0,
        var projectId:Long=0,
        var  projectName: String? = null,
        var  coverImage: String? = null,
        var  itemName: String? = null,
        var  itemInfo: String? = null,
        var classList: List<ProjectClassBean>? = null
    )
    /**
     * isShowTime is a constructor property and takes part in equals and copy like the other
     * fields.
     */
    data class ProjectTermFileBean(
         var isShowTime:Boolean=false,
         var create_time: String?=null,
         var update_time: String?=null,
         var is_deleted:Int=0,
         var id:Long=0,
         var orderId: Long=0,
         var customerId:Long=0,
         var termId: Long=0,
         var fileName:String?=null,
         var fileUrl: String?=null,
         var sourceType:Int=0,//来源，1-自定义品牌，2-系统默认品牌
         var operatorId: Long=0,
    )
}
