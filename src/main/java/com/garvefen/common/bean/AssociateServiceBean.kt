/*
 * Small mutable record of a service's ID, name and times count, all defaulted.
 */
package com.garvefen.common.bean

data class AssociateServiceBean(
    var serviceId: Int = 0,    //服务ID
    var serviceName: String? = "", //服务名称
    var serviceTimes: Int = 0,
)
