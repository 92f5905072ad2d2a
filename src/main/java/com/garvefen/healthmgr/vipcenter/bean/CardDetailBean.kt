/*
 * Carries one card's details and flattens them into an Android Parcel, with each CardEquity
 * nesting its own parcel form inside. A Parcel stores values without names, so writeToParcel and
 * createFromParcel must walk the fields in the same order. The equity list sits second, right
 * after activateDate. Reading recurses through CardEquity.CREATOR, which in turn reads the
 * CardEquityX entries.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

data class CardDetailBean(
    val activateDate: Long,
    val cardEquityList: List<CardEquity>,
    val cardId: Int,
    val cardIntro: String,
    val cardName: String,
    val cardOrderId: Long,
    val cardProp: Int,
    val cardStatus: Int,
    val endDate: Long,
    val startDate: Long,
    val thumbnail: String
) : Parcelable {

    /**
     * Field order here is the wire format: any field added or moved must be mirrored at the same
     * spot in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activateDate)
        // List is written as its size followed by each item, without null markers
        parcel.writeInt(cardEquityList.size)
        for (equity in cardEquityList) {
            equity.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cardId)
        parcel.writeString(cardIntro)
        parcel.writeString(cardName)
        parcel.writeLong(cardOrderId)
        parcel.writeInt(cardProp)
        parcel.writeInt(cardStatus)
        parcel.writeLong(endDate)
        parcel.writeLong(startDate)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDetailBean> {
        override fun createFromParcel(parcel: Parcel): CardDetailBean {
            val activateDate = parcel.readLong()
            val count = parcel.readInt()
            val cardEquityList = ArrayList<CardEquity>(count)
            var i = 0
            // Reads exactly count equities. For example, a written size of 2 means two nested
            // CardEquity reads before cardId is read.
            while (i != count) {
                cardEquityList.add(CardEquity.CREATOR.createFromParcel(parcel))
                i++
            }
            // Arguments are read in constructor order, matching writeToParcel. Each !! throws if a
            // string slot reads back as null.
            return CardDetailBean(
                activateDate,
                cardEquityList,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
