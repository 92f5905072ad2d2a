/*
 * Holds one commodity's id, name, three picture or text strings and two integer type codes, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes the seven fields
 * in constructor order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * adding or reordering a field means changing both sides together.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

data class CategoryCommodity(
        val commodityId: Int,
        val commodityName: String,
        val headPicture: String,
        val remark: String,
        val thumbnail: String,
        val consumeType: Int,
        val payType: Int

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commodityId)
        parcel.writeString(commodityName)
        parcel.writeString(headPicture)
        parcel.writeString(remark)
        parcel.writeString(thumbnail)
        parcel.writeInt(consumeType)
        parcel.writeInt(payType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryCommodity> {
        override fun createFromParcel(parcel: Parcel): CategoryCommodity {
            return CategoryCommodity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<CategoryCommodity?> {
            return arrayOfNulls(size)
        }
    }
}
