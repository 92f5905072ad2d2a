/*
 * Holds a value with a service id and name, each nullable.
 */
package com.garvefen.common.bean

data class NewData(
        var value: String? = "",
        var serviceId: String? = "",
        var serviceName: String? = ""

)
