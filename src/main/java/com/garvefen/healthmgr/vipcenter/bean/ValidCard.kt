package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 有效会员卡
 */
@Parcelize
data class ValidCard(
    val activateDate: Long,
    val cardId: Int,
    val cardIntro: String,
    val cardName: String,
    val cardOrderId: Long,
    val cardProp: Int,
    val cardStatus: Int,
    val endDate: Long,
    val startDate: Long,
    val thumbnail: String
) : Parcelable
