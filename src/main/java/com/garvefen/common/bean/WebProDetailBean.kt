/*
 * Carries a detail record (id, titles, cover image, state, residue count and an optional pay-fail
 * message) as a Parcelable for passing between Android components; the parcel stores values by
 * position, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.garvefen.common.bean

import android.os.Parcel
import android.os.Parcelable

data class WebProDetailBean(var id: Int,
                            var title: String,
                            var subTitle: String,
                            var smallCoverImage: String,
                            var state: Int,
                            var residueNum: Int,
                            var payFailMessage: String? = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            writeString(subTitle)
            writeString(smallCoverImage)
            writeInt(state)
            writeInt(residueNum)
            // payFailMessage may be null, and readString hands that null back to the nullable
            // parameter.
            writeString(payFailMessage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebProDetailBean> {
        override fun createFromParcel(parcel: Parcel): WebProDetailBean {
            // Reads follow the write order; the three string reads marked !! throw if the parcel
            // holds null at those positions.
            return WebProDetailBean(parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<WebProDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
