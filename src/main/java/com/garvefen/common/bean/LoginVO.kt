/*
 * Carries two login tokens and a day count, and moves them through an Android Parcel via
 * writeToParcel and CREATOR.
 */
package com.garvefen.common.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginVO(
        var token: String = "",
        var imToken: String = "",
        var termDays: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them, so changing either side
     * alone misaligns the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(imToken)
        out.writeInt(termDays)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginVO> {
            // A null string read from the parcel throws here because of the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = LoginVO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<out LoginVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
