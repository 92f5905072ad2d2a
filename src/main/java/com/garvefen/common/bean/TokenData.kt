/*
 * Mutable wrapper that holds exactly one non-null TokenResult under the property data.
 */
package com.garvefen.common.bean

data class TokenData(
    var data: TokenResult
)
