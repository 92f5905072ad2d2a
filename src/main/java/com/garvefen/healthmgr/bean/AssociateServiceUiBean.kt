/*
 * Pairs a service with its adapter index and an entered number, both defaulting to zero.
 */
package com.garvefen.healthmgr.bean

import com.garvefen.common.bean.AssociateServiceBean

data class AssociateServiceUiBean
(
    var associateServiceBean: AssociateServiceBean,
    var adapterIndex: Int = 0,
    var inputNumVal: Int = 0
)
