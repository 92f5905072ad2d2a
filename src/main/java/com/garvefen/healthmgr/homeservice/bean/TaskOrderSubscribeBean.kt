package com.garvefen.healthmgr.homeservice.bean

/**
 * 编辑工单 传参
 *
 * @param id 主键
 * @param ticketId 工单id
 * @param executor 执行人id
 * @param executorName 执行人姓名
 * @param customerId 客户id
 * @param customer 客户详情
 * @param customerSelf 是否是客户的服务对象本人 0本人/非本人
 * @param serviceObjectName 服务对象姓名
 * @param serviceObjectTel 服务对象手机号码
 * @param serviceObjectSex 服务对象性别
 * @param serviceObjectAddress 服务对象地址
 * @param serviceObjectFamilyTel  服务对象家属电话
 * @param meetingPlaceType  服务地点是否为医院，W, 1
 * @param arriveTime  预约时间 2020-01-02 20:20:20
 * @param inquiryPlan  预约服务项目 前置心脑血管； 给药指导； 出院指导； 复查指导； 诊后指导；异常指导
 * @param suggestion  专家建议
 */
data class TaskOrderSubscribeBean(
        var id: Int? = null,
        var ticketId: Int? = null,
        var executor: Int? = null,
        var executorName: String? = null,
        var customerId: Int? = null,
        var customer: TaskDemandDetailBean.Customer? = null,
        var customerSelf: Int? = 0,
        var serviceObjectName: String? = null,
        var serviceObjectTel: String? = null,
        var serviceObjectSex: Int? = 0,
        var serviceObjectAddress: String? = null,
        var serviceObjectFamilyTel: String? = null,
        var meetingPlaceType: Int? = 1,
        /**@param hospitalName:缺省时传空字符串 ""*/
        var hospitalAddress: String? = "",
        var hospitalName: String? = "",
        var otherAddress: String? = "",
        var arriveTime: String? = null,
        var inquiryPlan: String? = null,
        var inquiryPlanList: MutableList<InquiryPlanList> = mutableListOf(),
        /**@param suggestion:缺省时传空字符串 ""*/
        var suggestion: String = ""
)
