package com.garvefen.common.bean

// 个人伴诊服务展示列表
data class AssociateShowBean(
    var customerSpecialServiceTimes: List<AssociateServiceBean>? = mutableListOf(),//    我的三方权益
    var customerProjects: List<AssociateTermBean>? = mutableListOf(),//    我的治疗项目
    var customerName: String? = "",//    姓名
    var headPortrait: String? = "",//    頭像
    var gender: Int? = 0,//    性別
    var sendServiceIntroImage: String? = "",//    派单前页面图
    var associateProcessIntroImage: String? = "",// 伴诊服务流程图
    var transferServiceIntroImage: String? = "",// 续诊服务流程图
    var customerScore: Int = 0,//    评分
    var customerImLimitTimes: Int = 0,//    IM 次数限制
)
