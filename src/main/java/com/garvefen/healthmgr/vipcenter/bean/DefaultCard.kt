/*
 * Carries one card's dates, ids, text and status as a Parcelable so it can pass between Android
 * components. writeToParcel and CREATOR together define the wire format, so both must list the
 * same fields in the same order.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

data class DefaultCard(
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


) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order: Long, Int, String, String, Long, Int, Int, Long,
     * Long, String.
     */
    override fun writeToParcel(out: Parcel, flag: Int) = out.run {
        writeLong(activateDate)
        writeInt(cardId)
        writeString(cardIntro)
        writeString(cardName)
        writeLong(cardOrderId)
        writeInt(cardProp)
        writeInt(cardStatus)
        writeLong(endDate)
        writeLong(startDate)
        writeString(thumbnail)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<DefaultCard> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads the fields back in the exact order they were written. If a string read from
            // the parcel is null, the !! operator throws a NullPointerException.
            DefaultCard(readLong(), readInt(),
                readString()!!,
                readString()!!,
                readLong(),
                readInt(),
                readInt(),
                readLong(),
                readLong(),
                readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<DefaultCard>(size)
    }
}
