package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/**商品**/
data class CommodityDTO(
    val commodityId: Int,
    val commodityName: String?,
    val smallRemark: String?,
    val thumbnail: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(commodityId)
        dest.writeString(commodityName)
        dest.writeString(smallRemark)
        dest.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommodityDTO> = object : Parcelable.Creator<CommodityDTO> {
            override fun createFromParcel(source: Parcel): CommodityDTO =
                CommodityDTO(source.readInt(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<CommodityDTO?> = arrayOfNulls(size)
        }
    }
}
