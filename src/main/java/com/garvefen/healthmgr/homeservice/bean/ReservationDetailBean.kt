package com.garvefen.healthmgr.homeservice.bean

/**
 * 服务预约下的 我的预约 ;  预约单详情
 * */
data class ReservationDetailBean(
    val appointDate: Long/*预约时间*/,
    val appointNodeList: List<AppointNode>,
    val appointOrderId: Int,
    val appointState /*预约单状态*/: Int,
    val appointStateMsg /*订单流程文案说明*/: String,
    val appointStateName /*预约单状态名*/: String,
    val appointStateTitle /*订单状态标题*/: String,
    val commodityId: Int,
    val commodityName: String,
    val customerId: Int,
    val thumbnail /*预约服务图片*/: String,
    val evaluateFlag: Int/*是否已评价*/,
    val videoRoom: VideoRoom,
    val topShowState: String,
    val briefVO: Record,
    val operateTime: String,
    val operator: Operator,
    val appointList: List<PayCommodityInfo>, /*预约支付信息*/
    var needId: Int
)
