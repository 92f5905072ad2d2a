/*
 * Carries one service's details across an Android Parcel. writeToParcel writes every field in
 * constructor order, with the equity list written as a count followed by each element.
 * createFromParcel reads them back in that same order, so adding, removing or reordering a field
 * means changing both methods together. Each string is read with !!, so a null string in the
 * parcel throws.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 服务预约下的 服务详情
 * */
data class ServiceDetailBean(
    val commodityDetail: String,
    val commodityEquityDTOS: List<CommodityEquityDTOS>,
    val commodityId: Int,
    var payType: Int /*支付类型*/,
    val commodityName: String,
    val haveEquity:
            Int /*是否拥有权益*/,
    val haveValidCard: Int /*是否有可用卡券*/,
    val headPicture /*商品头图*/: String,
    val onSale: Int/*是否上架*/,
    val originalPrice: Long,
    val presentPrice /*商品价格*/: Long,
    val purchaseTips: String,
    val remark /*备注*/: String,
    val thumbnail: String
) : Parcelable {
    /**
     * Returns 0 because the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceDetailBean> {
        override fun createFromParcel(parcel: Parcel): ServiceDetailBean {
            // Arguments are read in constructor order, matching the write order; one mismatch
            // shifts every later read.
            return ServiceDetailBean(
                parcel.readString()!!,
                // element count followed by each element
                List(parcel.readInt()) { CommodityEquityDTOS.CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServiceDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, index: Int) {
        out.writeString(commodityDetail)
        // Two equities write 2 and then both elements; an empty list writes only 0, which List(0)
        // reads back as an empty list.
        out.writeInt(commodityEquityDTOS.size)
        for (dtos in commodityEquityDTOS) {
            // Elements are written inline, so CommodityEquityDTOS.CREATOR must read exactly what
            // this writes.
            dtos.writeToParcel(out, index)
        }
        out.writeInt(commodityId)
        out.writeInt(payType)
        out.writeString(commodityName)
        out.writeInt(haveEquity)
        out.writeInt(haveValidCard)
        out.writeString(headPicture)
        out.writeInt(onSale)
        out.writeLong(originalPrice)
        out.writeLong(presentPrice)
        out.writeString(purchaseTips)
        out.writeString(remark)
        out.writeString(thumbnail)
    }

}
