package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**会员卡商品**/
@Parcelize
data class CommodityCardBean(
    val commodityId: Int,
    val commodityName: String?,
    val smallRemark: String?,
    val commodityDetail: String?,
    val presentPrice: Long,
    val h5ShareUrl: String?,
    var isChecked: Boolean = false,
    val headPicture: String? = null,
    val remark: String? = null
) : Parcelable
