/*
 * Carries a welcome title, message and stop time between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep one field order: two strings, then an int.
 */
package com.garvefen.healthmgr.splash.bean

import android.os.Parcel
import android.os.Parcelable

data class WelcomeInfo(
    val welcomeTitle: String,
    val welcomeMessage: String,
    var welcomeStopTime: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(welcomeTitle)
            writeString(welcomeMessage)
            writeInt(welcomeStopTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<WelcomeInfo> {
        override fun createFromParcel(parcel: Parcel): WelcomeInfo {
            // Reads in the same order as writeToParcel; a null string in the parcel throws here
            // because of the non-null assertions.
            return WelcomeInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<WelcomeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
