/*
 * Wraps one optional doctor User, null until set.
 */
package com.garvefen.healthmgr.bean

import com.garvefen.common.bean.User

data class AppointDoctor
(
    var doctor: User? = null
)
