/*
 * Carries three integer identifiers for web content as a Parcelable, so it can be passed between
 * Android components.
 */
package com.garvefen.common.bean

import android.os.Parcel
import android.os.Parcelable

data class WebContentDetailBean(var id: Int, var type: Int, var projectId: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(type)
            writeInt(projectId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebContentDetailBean> {
        override fun createFromParcel(parcel: Parcel): WebContentDetailBean {
            // Reads id, type and projectId in the order writeToParcel wrote them; reordering
            // either side would silently swap values.
            return WebContentDetailBean(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<WebContentDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
