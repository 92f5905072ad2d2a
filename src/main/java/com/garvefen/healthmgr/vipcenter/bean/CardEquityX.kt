/*
 * Describes one equity entry: a CategoryCommodity list plus ids, titles, counts and display
 * strings. It parcels the commodity list first, passing each item through CategoryCommodity's own
 * writeToParcel, then writes the scalar fields. createFromParcel reads everything back in that
 * same order. It also acts as a multi-type list item with type 1.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CardEquityX(
    val categoryCommodityList: List<CategoryCommodity>,
    val categoryId: Int,
    val equityInfoTitle: String,
    val categoryName: String,
    val equityTimes: Int,
    val index: Int,
    val otherCardEquityMsg: String,
    val equityTimesView: String
) : Parcelable, MultiItemEntity {

    /**
     * Swapping two adjacent writes of the same type, such as equityTimes and index, would not
     * fail, but their values would come back swapped on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each item, without null markers
        parcel.writeInt(categoryCommodityList.size)
        for (commodity in categoryCommodityList) {
            commodity.writeToParcel(parcel, flags)
        }
        parcel.writeInt(categoryId)
        parcel.writeString(equityInfoTitle)
        parcel.writeString(categoryName)
        parcel.writeInt(equityTimes)
        parcel.writeInt(index)
        parcel.writeString(otherCardEquityMsg)
        parcel.writeString(equityTimesView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEquityX> {
        override fun createFromParcel(parcel: Parcel): CardEquityX {
            val count = parcel.readInt()
            val categoryCommodityList = ArrayList<CategoryCommodity>(count)
            var i = 0
            // Loops until i equals count, so a count of 0 adds nothing and reading moves straight
            // to categoryId.
            while (i != count) {
                categoryCommodityList.add(CategoryCommodity.CREATOR.createFromParcel(parcel))
                i++
            }
            return CardEquityX(
                categoryCommodityList,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardEquityX?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fixed at 1, unlike CardEquity's 0.
     */
    override val itemType: Int
        get() = 1
}
