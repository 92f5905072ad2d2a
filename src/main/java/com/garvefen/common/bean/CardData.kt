/*
 * Holds one card's details in a mutable data class: its name, its start and end times, URL and
 * title strings for the pages and images linked to the card, and status text, timestamps, flags
 * and ids.
 */
package com.garvefen.common.bean

import java.util.Date

/**
 * Every property has a default, so the class can be built with no arguments and filled in later.
 * Start and end are each held twice, as a nullable Date and as a Long, and nothing here keeps the
 * two in step.
 */
data class CardData (
    var card_name: String = "",
    var card_start: Date? = null, // 开始时间
    var card_start_mills: Long = 0, //开始时间
    var card_end: Date? = null, // 结束时间
    var card_end_mills: Long = 0, //结束时间
    var member_benefits_url: String = "", // 会员权益url
    var member_benefits_title: String = "",
    var member_service_manual_url: String = "", // 服务说明url
    var member_service_manual_title: String = "",
    var existing_projects_url: String = "", // 现有项目url
    var existing_projects_title: String = "",
    var basic_service_guide_url: String = "", // 基础服务指南
    var basic_service_guide_title: String = "",
    var basic_service_guide_image_url: String = "", // 基础服务指南图片
    var special_service_guide_url: String = "", // 特色服务指南
    var special_service_guide_title: String = "",
    var special_service_guide_image_url: String = "", // 特色服务指南图片
    var score_rule_url: String = "", // 积分规则
    var score_rule_title: String = "",

    var times_card_intro_url: String = "", // url
    var times_card_intro_title: String = "", // 标题
    var times_card_intro: String = "",
    var times_card_intro_image: String = "",  // image

    var cardActiveStatusStr: String = "",

    var lock_upgrade_title: String = "",
    var lock_upgrade_url: String = "",
    var user_attribute: Int = 0,
    var create_time: String = "",
    var update_time: String = "",
    var is_deleted: Int = 0,

    var service_package_id: Long = 0,


    var im_empty_url: String = "",
)
