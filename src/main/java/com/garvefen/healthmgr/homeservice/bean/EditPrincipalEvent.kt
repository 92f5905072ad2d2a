package com.garvefen.healthmgr.homeservice.bean

/**
 * 修改联系人
 */
data class EditPrincipalEvent(var id: Int = 0, var principalId: Int = 0)
