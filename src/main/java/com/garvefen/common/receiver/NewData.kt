/*
 * A value tagged with a service id and name; each field defaults to an empty string.
 */
package com.garvefen.common.receiver

data class NewData(
    var value: String? = "",
    var serviceId: String? = "",
    var serviceName: String? = ""
)
