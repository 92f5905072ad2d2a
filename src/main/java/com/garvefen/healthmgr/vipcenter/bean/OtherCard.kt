/*
 * Holds one card record and lets Android pass it between components inside a Parcel. writeToParcel
 * writes the ten fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order with matching types. The two sequences must change together.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

data class OtherCard(
        val activateDate:Long,
        val cardId:Int,//卡片id
        val cardIntro:String,
        val cardName:String,
        val cardOrderId:Long,
        val cardProp:Int,
        val cardStatus:Int,
        val endDate:Long,
        val startDate:Long,
        val thumbnail:String
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtherCard> = object : Parcelable.Creator<OtherCard> {
            override fun createFromParcel(source: Parcel): OtherCard = OtherCard(
                    source.readLong(),
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readInt(),
                    source.readInt(),
                    source.readLong(),
                    source.readLong(),
                    source.readString()!!
            )

            // Lets the framework allocate typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<OtherCard?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the contents hold no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(activateDate)
        dest.writeInt(cardId)
        dest.writeString(cardIntro)
        dest.writeString(cardName)
        dest.writeLong(cardOrderId)
        dest.writeInt(cardProp)
        dest.writeInt(cardStatus)
        dest.writeLong(endDate)
        dest.writeLong(startDate)
        dest.writeString(thumbnail)
    }
}
