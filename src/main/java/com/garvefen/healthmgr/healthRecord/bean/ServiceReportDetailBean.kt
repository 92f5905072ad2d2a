/*
 * Holds one service report's detail as a tree of data classes. The top-level bean owns the
 * conclusion, the customer, doctor remarks, an estimate-and-advice block with its own content,
 * material and audio types, recommended services and related files. Every level gets structural
 * equals, hashCode and copy, so two reports compare equal only when all their nested fields match.
 * Only a few fields are nullable vars, and callers may set or clear those after construction.
 */
package com.garvefen.healthmgr.healthRecord.bean

/**
 * importantNote defaults to null, but userInformation has no default, so every constructor call
 * must pass userInformation, even if only as null.
 */
data class ServiceReportDetailBean(

    val conclusion: Conclusion,
    val customer: Customer,
    val customerId: Int,
    val defaultSelected: Int,
    val doctorRemarkList: List<DoctorRemark>,
    val estimateAdvise: EstimateAdvise,
    var importantNote: String? = null,
    val orderId: Int,
    val productId: Int,
    val productName: String,
    val prologue: String,
    val recommendServiceList: List<RecommendService>,
    val relevantDataList: List<RelevantData>,
    val reportId: Int,
    val selected: Int,
    val self: Int,
    val state: Int,
    val topImg: String,
    var userInformation: UserInformation?

) {

    data class Conclusion(
        val content: String,
        val serviceDate: String,
        val sign: String
    )

    data class Customer(
        val age: Int,
        val gender: Int,
        val memberId: String,
        val name: String
    )

    data class DoctorRemark(
        val departmentId: String,
        val departmentName: String,
        val doctorId: Int,
        val doctorName: String,
        val headPortrait: String,
        val hospitalId: String,
        val hospitalName: String,
        val remarks: String,
        val skill: String,
        val title: String,
        val type: Int
    )

    data class EstimateAdvise(
        val contentList: List<Content>,
        val materials: List<Material>,
        val name: String,
        var sounds: Sounds?
    ) {
        data class Content(
            val content: String,
            val reference: String,
            val selected: Int,
            val title: String,
            val type: Int
        )

        data class Material(
            val fileName: String,
            val fileType: String,
            val fileUrl: String,
            var uploadTime: String?
        )

        /**
         * Sounds is reached through the nullable sounds field, so readers must handle an advice
         * block that has no audio.
         */
        data class Sounds(
            val fileName: String,
            val fileType: String,
            val fileUrl: String
        )
    }

    data class RecommendService(
        val commodityId: Int,
        val commodityImg: String,
        val commodityName: String,
        val introduce: String
    )

    /**
     * Has the same fields as Material, but uploadTime defaults to null here, so it can be left out
     * when constructing.
     */
    data class RelevantData(
        val fileName: String,
        val fileType: String,
        val fileUrl: String,
        var uploadTime: String? = null
    )

    data class UserInformation(
        val age: Int,
        val gender: Int,
        val memberId: String,
        val name: String
    )
}
