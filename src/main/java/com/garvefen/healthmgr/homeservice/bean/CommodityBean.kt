/*
 * Makes a list of CommodityDTO plus a commodityType Parcelable, so they can be passed where
 * Android needs parcels. writeToParcel writes the list count, then each DTO through its own
 * writeToParcel, then the type. CREATOR reads the same fields back in the same order, so the two
 * sides must change together.
 */
package com.garvefen.healthmgr.homeservice.bean

import android.os.Parcel
import android.os.Parcelable

/**商品列表**/
data class CommodityBean(
    val commodityDTOList: MutableList<CommodityDTO>,
    val commodityType: Int
) : Parcelable{
    override fun describeContents(): Int =0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many DTOs follow. An empty list writes 0,
        // and the reader then loops zero times.
        dest.writeInt(commodityDTOList.size)
        commodityDTOList.forEach{
            it.writeToParcel(dest,flags)
        }
        dest.writeInt(commodityType)
    }
    companion object{
        @JvmField
        val CREATOR :Parcelable.Creator<CommodityBean> = object : Parcelable.Creator<CommodityBean>{
            override fun createFromParcel(source: Parcel): CommodityBean {
                val  size = source.readInt()
                val  commodityDTOList1 = ArrayList<CommodityDTO>(size)
                for (i in 0 until size){
                    // Each DTO's CREATOR must consume exactly the bytes its writeToParcel wrote,
                    // or the later reads, including commodityType, shift out of place.
                    val commodityDTO  = CommodityDTO.CREATOR.createFromParcel(source)
                    commodityDTOList1.add(commodityDTO)
                }
                val  commodityType = source.readInt()
                return CommodityBean(
                    commodityDTOList1,
                  commodityType
                )
            }

            override fun newArray(size: Int): Array<CommodityBean?> {
                return arrayOfNulls(size)
            }

        }
    }
}
