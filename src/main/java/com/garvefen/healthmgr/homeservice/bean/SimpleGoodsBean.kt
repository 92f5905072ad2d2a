/*
 * Holds one goods entry (ids, names, picture, count, prices, selection flag and notes) and passes
 * it between Android components as a Parcelable. writeToParcel writes the twelve fields in
 * constructor order, and createFromParcel reads them back in that same order, so the two lists
 * must change together.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

data class SimpleGoodsBean(
        val commodityId: Int, val commodityName: String, val headPicture: String,
        val num: Int, val originalPrice: Long,
        val presentPrice: Long, val productId: Int, val productName: String,
        var checked: Boolean = false, var style: Int, var purchaseTips: String? = "", var remark: String? = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<SimpleGoodsBean> {
        override fun createFromParcel(parcel: Parcel): SimpleGoodsBean {
            // Reads are positional: each read must match the type and slot of its write below, or
            // every later field shifts and decodes wrongly.
            return SimpleGoodsBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SimpleGoodsBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commodityId)
        parcel.writeString(commodityName)
        parcel.writeString(headPicture)
        parcel.writeInt(num)
        parcel.writeLong(originalPrice)
        parcel.writeLong(presentPrice)
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeInt(if (checked) 1 else 0)
        parcel.writeInt(style)
        parcel.writeString(purchaseTips)
        parcel.writeString(remark)
    }
}
