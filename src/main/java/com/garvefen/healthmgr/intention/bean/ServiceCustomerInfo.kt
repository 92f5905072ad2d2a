/*
 * Holds a customer's contact numbers, name, gender, portrait and location, all nullable and
 * defaulting to null.
 */
package com.garvefen.healthmgr.intention.bean

data class ServiceCustomerInfo(
    var contactsPhoneNumber: String ?=null,
    var customerName: String ?=null,
    var gender: Int ?=null,
    var headPortrait: String ?=null,
    var locationId: Int ?=null,
    var locationName: String ?=null,
    var telNumber: String ?=null
)
