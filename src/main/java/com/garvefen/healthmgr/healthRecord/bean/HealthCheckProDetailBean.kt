package com.garvefen.healthmgr.healthRecord.bean

/**
 * 单条指标详情数据bean
 * 指标列表和解读列表 [Index]
 */

data class HealthCheckProDetailBean(
    val fileUrls: List<String>,  //文件地址列表
    val indexList: List<Index>,  //不为空
    val institutionType: Int, //体检报告归属
    val interpretList: List<Interpret>,  //解读
    val itemName: String,  //标题名称
    val samplingTime: Long,  //时间戳
    val uploadTime: Long, //上传时间
) {

    /**
     * Same fields as HealthCheckProNetBean.Index but a separate type, so values must be copied
     * field by field between them. indexValue may be null when no current value exists.
     */
    data class Index(
        val indexName: String,  //字符串非空
        var indexUnit: String? = null, //单位
        val indexValue: String? = null, //当前值可能为空
        val referenceRange: String, //参考范围
        val senseValue: String,  //非空
        val state: Int,  //状态
    )

    /**
     * 指标解读
     */
    data class Interpret(
        val indexName: String,
        val indexValue: String,
        val senseValue: String,

    )
}
