/*
 * Groups an optional default card, a list of other cards and an optional valid card, and flattens
 * them into a Parcel. Reading must mirror writing step by step: the default card uses
 * DefaultCard's own write and CREATOR, the list is a count followed by each card, and the valid
 * card goes through writeParcelable/readParcelable.
 */
package com.garvefen.healthmgr.vipcenter.bean

import android.os.Parcel
import android.os.Parcelable

data class CenterCardBean(
        var defaultCard: DefaultCard?,
        val otherCardList: MutableList<OtherCard>,
        var validCard: ValidCard?) : Parcelable {

    // Nullable cards are written as a 0/1 presence flag followed by the card itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local val lets the null check smart-cast it.
        val defaultCard = defaultCard
        if (defaultCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultCard.writeToParcel(parcel, flags)
        }
        parcel.writeInt(otherCardList.size)
        for (card in otherCardList) {
            card.writeToParcel(parcel, flags)
        }
        val validCard = validCard
        if (validCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeParcelable(validCard, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CenterCardBean> {
        override fun createFromParcel(parcel: Parcel): CenterCardBean {
            val defaultCard = if (parcel.readInt() == 0) null else DefaultCard.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val otherCardList = ArrayList<OtherCard>(size)
            var i = 0
            // The count written by writeToParcel drives this loop; an empty list writes 0, so no
            // cards are read.
            while (i != size) {
                otherCardList.add(OtherCard.CREATOR.createFromParcel(parcel))
                i++
            }
            // readParcelable needs ValidCard's class loader to rebuild the class that
            // writeParcelable recorded.
            val validCard = if (parcel.readInt() != 0) parcel.readParcelable<ValidCard>(ValidCard::class.java.classLoader) else null
            return CenterCardBean(defaultCard, otherCardList, validCard)
        }

        override fun newArray(size: Int): Array<CenterCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
