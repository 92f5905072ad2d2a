package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/** 商品权益 (an entry of ServiceDetailBean.commodityEquityDTOS; no field of it is read by the app) */
class CommodityEquityDTOS : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommodityEquityDTOS> = object : Parcelable.Creator<CommodityEquityDTOS> {
            override fun createFromParcel(source: Parcel) = CommodityEquityDTOS()
            override fun newArray(size: Int): Array<CommodityEquityDTOS?> = arrayOfNulls(size)
        }
    }
}
