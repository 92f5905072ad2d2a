/*
 * Holds one health-check item as received from the network: its ids, report ownership type,
 * sampling timestamp and indicator results.
 */
package com.garvefen.healthmgr.healthRecord.bean

/**
 * 健康体检'专业'版bean
 */
data class HealthCheckProNetBean(
    val archiveIds: String,
    val indexList: List<Index>,
    val institutionType: Int,  //报告归属类型
    val itemId: Int,
    val itemName: String,
    val samplingTime: Long,  //时间戳
) {

    /**
     * Has the same fields as HealthCheckProDetailBean.Index but is a separate type, and
     * HealthCheckProBean.itemBean holds this one.
     */
    data class Index(
        val indexName: String,  //字符串非空
        var indexUnit: String? = null, //单位
        val indexValue: String? = null, //当前值可能为空
        val referenceRange: String, //参考范围
        val senseValue: String,  //非空
        val state: Int,  //状态
    )
}
