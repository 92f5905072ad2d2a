/*
 * Wraps a single TokenResult, which, unlike the other holders' fields, is non-null.
 */
package com.garvefen.common.vm

import com.garvefen.common.bean.TokenResult

data class TokenData(var data:TokenResult)
