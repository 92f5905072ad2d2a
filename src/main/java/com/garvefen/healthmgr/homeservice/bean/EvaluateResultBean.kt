/*
 * Mutable evaluation payload with advice text, an anonymity flag, a list of titled scores and an
 * optional source.
 */
package com.garvefen.healthmgr.homeservice.bean

/**
 *最初的评价（公用）
 */
data class EvaluateResultBean (
    var advice: String,
    var anonymous: Int,
    var evaluateList: List<Evaluate>,
    var sourceId: Int? = null,//服务id(订单明细ID)，公用
    var sourceType: Int = 1//1分诊2订单
) {
    data class Evaluate(var score: Int, var title: String)
}
