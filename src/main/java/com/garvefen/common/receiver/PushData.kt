/*
 * The fields of a push message; the strings default to empty, while the nested NewData defaults to
 * null.
 */
package com.garvefen.common.receiver

data class PushData(
    var url: String? = "",
    var title: String? = "",
    var content: String? = "",
    var type: String? = "",
    var value: String? = "",
    var serviceId: String? = "",
    var serviceName: String? = "",
    var msgType: String? = "",
    var data: NewData? = null
)
