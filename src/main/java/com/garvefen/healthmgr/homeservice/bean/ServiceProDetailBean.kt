/*
 * Carries a service product's details and implements Parcelable by hand so the object can be
 * passed between Android components. writeToParcel and createFromParcel must handle the same
 * twelve fields in the same order, because a Parcel is read back strictly in the order it was
 * written.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 服务详情
 */
data class ServiceProDetailBean(var buyEquity: Boolean = false, var detailedDiagram: String = "",
                                var haveCommodity: Boolean = false, var haveEquity: Boolean = false, var haveEquityTimes: Int = 0,
                                var purchaseTips: String? = null, var headPicture: String = "", var productId: Int = 0,
                                var productName: String = "", var thumbnail: String = "", var useEquity: Boolean = false,
                                var smallRemark: String? = "") : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Booleans go out as the ints 1 or 0. The let chain only orders the writes: each lambda
     * ignores its argument, so the function returns the Unit of the last write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (buyEquity) 1 else 0).let { dest.writeString(detailedDiagram) }
            .let { dest.writeInt(if (haveCommodity) 1 else 0) }.let { dest.writeInt(if (haveEquity) 1 else 0) }.let { dest.writeInt(haveEquityTimes) }
            .let { dest.writeString(purchaseTips) }.let { dest.writeString(headPicture) }.let { dest.writeInt(productId) }.let { dest.writeString(productName) }
            .let { dest.writeString(thumbnail) }.let { dest.writeInt(if (useEquity) 1 else 0) }.let { dest.writeString(smallRemark) }

    companion object CREATOR : Parcelable.Creator<ServiceProDetailBean> {
        override fun createFromParcel(parcel: Parcel): ServiceProDetailBean {
            // The reads mirror the write order, and any nonzero int becomes true. The !! on
            // non-null strings throws if the slot holds null; only purchaseTips and smallRemark
            // may be null.
            return ServiceProDetailBean(buyEquity = (parcel.readInt() != 0), detailedDiagram = parcel.readString()!!,
                    haveCommodity = (parcel.readInt() != 0), haveEquity = (parcel.readInt() != 0), haveEquityTimes = parcel.readInt(),
                    purchaseTips = parcel.readString(), headPicture = parcel.readString()!!, productId = parcel.readInt(),
                    productName = parcel.readString()!!, thumbnail = parcel.readString()!!, useEquity = (parcel.readInt() != 0),
                    smallRemark = parcel.readString())
        }

        /**
         * Builds an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<ServiceProDetailBean?> = arrayOfNulls(size)
    }
}
