/*
 * Carries one commodity's payment and appointment details as an Android Parcelable so it can
 * travel inside a Parcel. writeToParcel writes the twelve fields in constructor order, and
 * CREATOR.createFromParcel reads them back with matching typed calls, so both sequences must stay
 * in step.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

data class PayCommodityInfo(
    val commodityId: Int,
    val commodityName: String,
    val headPicture: String,
    val payType: Int,
    val presentPrice: Long,
    val remark: String,
    val smallRemark: String,
    val thumbnail: String,
    val appointOrderId: Int,//预约订单id
    val optType: Int,//订单类型
    val payState: Int,//订单支付状态
    val serviceObjectName: String //就诊人名称
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering or retyping either
     * side shifts every later value.
     */
    companion object CREATOR : Parcelable.Creator<PayCommodityInfo> {
        override fun createFromParcel(parcel: Parcel): PayCommodityInfo {
            // Each readString result is asserted with !!, so a null string in the parcel throws
            // here.
            return PayCommodityInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PayCommodityInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(commodityId)
        out.writeString(commodityName)
        out.writeString(headPicture)
        out.writeInt(payType)
        out.writeLong(presentPrice)
        out.writeString(remark)
        out.writeString(smallRemark)
        out.writeString(thumbnail)
        out.writeInt(appointOrderId)
        out.writeInt(optType)
        out.writeInt(payState)
        out.writeString(serviceObjectName)
    }
}
