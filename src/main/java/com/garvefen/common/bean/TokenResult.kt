/*
 * Mutable, Serializable token record where every property has a default (empty strings, loginState
 * 0), so it can be built without arguments.
 */
package com.garvefen.common.bean

import java.io.Serializable

data class TokenResult(
    var token: String = "",
    var imToken: String = "",
    var loginState: Int = 0,//login state
    var servicePackageId: String = "",
    var openId: String = ""
) : Serializable
