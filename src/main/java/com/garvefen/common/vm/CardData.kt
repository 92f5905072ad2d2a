/*
 * Holds the data for one membership card: its name, a start and an end each kept both as a
 * nullable Date and as a separate Long, pairs of URL and title strings for related pages, some
 * image URLs, and integer flags and an id. Every property has a default, so an instance can be
 * built empty and filled in later.
 */
package com.garvefen.common.vm

import java.util.Date

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property; since all
 * are var, changing one after storing the instance in a hash-based set or map changes its hash.
 */
data class CardData(
    var card_name: String = "",
    var card_start: Date? = null,
    var card_start_mills: Long = 0,
    var card_end: Date? = null,
    var card_end_mills: Long = 0,
    var member_benefits_url: String = "",
    var member_benefits_title: String = "",
    var member_service_manual_url: String = "",
    var member_service_manual_title: String = "",
    var existing_projects_url: String = "",
    var existing_projects_title: String = "",
    var basic_service_guide_url: String = "",
    var basic_service_guide_title: String = "",
    var basic_service_guide_image_url: String = "",
    var special_service_guide_url: String = "",
    var special_service_guide_title: String = "",
    var special_service_guide_image_url: String = "",
    var score_rule_url: String = "",
    var score_rule_title: String = "",
    var times_card_intro_url: String = "",
    var times_card_intro_title: String = "",
    var times_card_intro: String = "",
    var times_card_intro_image: String = "",
    var cardActiveStatusStr: String = "",

    var lock_upgrade_title: String = "",
    var lock_upgrade_url: String = "",
    var user_attribute: Int = 0,
    var create_time: String = "",
    var update_time: String = "",
    var is_deleted: Int = 0,
    var service_package_id: Long = 0,
    var im_empty_url :String = ""
)
