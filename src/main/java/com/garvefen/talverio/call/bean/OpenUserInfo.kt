/*
 * Carries one user's profile across Android Parcel boundaries. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them back in exactly that order, so both must change together;
 * the nullable age travels behind a 0/1 presence flag and isHost as an int.
 */
package com.garvefen.talverio.call.bean

import android.os.Parcel
import android.os.Parcelable

public data class OpenUserInfo(
    public var age: Int?,
    public var headPortrait: String?,
    public val isHost: Boolean,
    public var roleName: String?,
    public var sex: String?,
    public val userId: Int,
    public var userName: String?,
    public val userType: Int
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets it be smart-cast to Int below.
        val age = this.age
        // A 0/1 flag precedes the age; the value itself is only written when present
        if (age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(age)
        }
        parcel.writeString(headPortrait)
        // Read back as true for any non-zero value.
        parcel.writeInt(if (isHost) 1 else 0)
        parcel.writeString(roleName)
        parcel.writeString(sex)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeInt(userType)
    }

    companion object CREATOR : Parcelable.Creator<OpenUserInfo> {
        override fun createFromParcel(parcel: Parcel): OpenUserInfo {
            // Named arguments are evaluated in source order, which matches the write order; for
            // example, an age of 30 arrives as 1 and then 30.
            return OpenUserInfo(
                age = if (parcel.readInt() == 0) null else parcel.readInt(),
                headPortrait = parcel.readString(),
                isHost = parcel.readInt() != 0,
                roleName = parcel.readString(),
                sex = parcel.readString(),
                userId = parcel.readInt(),
                userName = parcel.readString(),
                userType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OpenUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
