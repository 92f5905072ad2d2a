/*
 * Holds configuration as mutable properties (text fields, an optional nested Config, and lists of
 * strings and TabBar items), all with defaults so an instance can be built with no arguments.
 */
package com.garvefen.common.bean

/**
 * As a data class, its equals, hashCode, copy and toString cover all seventeen constructor
 * properties; the lists are typed read-only but default to ArrayList instances.
 */
data class ConfigInfo(
        var cancellationAgreement: String = "",
        var config: Config? = null,
        var material_upload_protocol: String = "",
        var material_upload_protocol_customer_my: String = "",
        var material_upload_protocol_customer_order: String = "",
        var privacyAgreement: String = "",
        var protocol_privacy_policy: String = "",
        var protocol_privacy_policy_customer: String = "",
        var protocol_privacy_policy_doctor: String = "",
        var protocol_user_agreement: String = "",
        var refuses_reason: List<String> = arrayListOf(),
        var tabBarList: List<TabBar> = arrayListOf(),
        var un_finish_reason: List<String> = arrayListOf(),
        var uploadAgreement: String = "",
        var useAgreement: String = "",
        var findH5: String = "",
        var applyCardInfo: String = ""
)
