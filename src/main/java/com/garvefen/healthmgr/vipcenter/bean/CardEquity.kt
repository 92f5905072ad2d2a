/*
 * Groups a named equity category with its CardEquityX entries. It parcels the list first, then
 * name and thumbnail. It reports item type 0 to a multi-type list adapter, which keeps it distinct
 * from CardEquityX's type 1.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CardEquity(
    val cardEquityList: List<CardEquityX>,
    val name: String,
    val thumbnail: String
) : Parcelable, MultiItemEntity {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List is written as its size followed by each item, without null markers
        parcel.writeInt(cardEquityList.size)
        for (equityX in cardEquityList) {
            equityX.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEquity> {
        /**
         * Must read in write order: the count, that many CardEquityX records, then name and
         * thumbnail. A null string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel): CardEquity {
            val count = parcel.readInt()
            val cardEquityList = ArrayList<CardEquityX>(count)
            var i = 0
            while (i != count) {
                cardEquityList.add(CardEquityX.CREATOR.createFromParcel(parcel))
                i++
            }
            return CardEquity(
                cardEquityList,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardEquity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fixed at 0, so every CardEquity shares one adapter layout.
     */
    override val itemType: Int
        get() = 0
}
