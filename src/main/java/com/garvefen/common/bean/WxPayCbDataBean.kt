/*
 * Parcelable holder of a success flag, two fee strings that default to empty, and a LoginVO, which
 * must itself be parcelable.
 */
package com.garvefen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WxPayCbDataBean(
    var successStatus:Boolean,
    var total_fee:String = "",
    var total_fee_show:String = "",
    var loginVO: LoginVO
) : Parcelable
