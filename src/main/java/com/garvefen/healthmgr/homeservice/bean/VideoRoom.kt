/*
 * Carries a video room's id and state through an Android Parcel. writeToParcel writes the long id
 * and then the int state, and CREATOR reads them back in that same order, so both must change
 * together.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 视频房间号
 */
data class VideoRoom(
        val roomId: Long,
        val state: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(roomId)
            writeInt(state)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoRoom> = object : Parcelable.Creator<VideoRoom> {
            override fun createFromParcel(parcel: Parcel): VideoRoom {
                return VideoRoom(
                        parcel.readLong(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<VideoRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
