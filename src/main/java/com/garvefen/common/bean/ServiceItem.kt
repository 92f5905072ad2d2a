/*
 * Record whose fields all have defaults, so it can be built with no arguments; only serviceId,
 * serviceContent and doctorIcon accept null.
 */
package com.garvefen.common.bean

data class ServiceItem(
    var serviceId: Int? = 0,
    var serviceName: String = "",
    var serviceStatusStr: String = "",
    var serviceContent: String? = "",
    var serviceStatus: Int = 0,
    var customerIcon: String = "",
    var customerIconOne: String = "",
    var customerIconTwo: String = "",
    var customerIconThree: String = "",
    var doctorIcon: String? = "",
)
