package com.garvefen.healthmgr.homeservice.bean

/**
 * 派单详情 bean
 */
data class TaskOrderCreateDetailBean(
    //派单id
    var id: Int? = null,
    //服务需求id
    var ticketId:Int?=null,
    //员工id
    var executor:Int?=null,
    //员工姓名
    var executorName:String?=null,
    //客户id
    var customerId:Int? = null,
    //客户信息
    var customer: TaskDemandDetailBean.Customer?=null,
    //被服务人是否是客户本人 int  0不是被服务人本人，1被服务人本人
    var customerSelf:Int? = 0,
    var serviceObjectName: String? = null,
    var serviceObjectTel: String? = null,
    var serviceObjectSex:Int? = 0, //0未知，1男，2女
    var serviceObjectAddress: String? = null,
    var serviceObjectFamilyTel: String? = null,
    var meetingPlaceType:Int? = 1, // 1, 医院。 2, 其他。 3, 上门
    var hospitalAddress: String? = "",
    var hospitalName: String? = "",
    var otherAddress: String? = "",
    var arriveTime: String? = null,
    var inquiryPlan: String? = null,
    var inquiryPlanList: MutableList<InquiryPlanList> = mutableListOf(),
    var suggestion: String = "",
    var serviceUserInfo: String? = null,//服务人员信息
)
