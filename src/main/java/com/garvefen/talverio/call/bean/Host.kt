/*
 * Holds a room host's profile and passes it through Android Parcels. writeToParcel writes the
 * fields in constructor order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so adding, removing or reordering a field means changing both together. Nullable age is stored
 * as an int flag followed by the value. Nullable sex goes through writeString and readString,
 * which carry null.
 */
package com.garvefen.talverio.call.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 房间主持人
 */
data class Host(
    var age: Int?,
    val headPortrait: String,
    val isHost: Boolean,
    val roleName: String,
    var sex: String?,
    val userId: Int,
    val userName: String,
    val userType: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Host> = object : Parcelable.Creator<Host> {
            override fun createFromParcel(parcel: Parcel): Host {
                return parcel.run {
                    Host(
                        // age is written as a presence flag followed by the value
                        if (readInt() == 0) null else readInt(),
                        readString()!!,
                        readInt() != 0,
                        readString()!!,
                        readString(),
                        readInt(),
                        readString()!!,
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<Host?> {
                return arrayOfNulls<Host>(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The if-expression runs before the outer writeInt, so a non-null age writes flag 1 and
        // then the value. For example, age 30 gives ints 1, 30, while a null age writes only 0.
        out.writeInt(if (null == age) 0 else {
            out.writeInt(1)
            age!!
        })
        out.writeString(headPortrait)
        out.writeInt(if (isHost) 1 else 0)
        out.writeString(roleName)
        out.writeString(sex)
        out.writeInt(userId)
        out.writeString(userName)
        out.writeInt(userType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
