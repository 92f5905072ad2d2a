/*
 * Stores one health customer message as a Room table row and lets it travel in a Parcel. The
 * hand-written writeToParcel and CREATOR must write and read all fourteen fields in the same order
 * and with the same types, so a new column needs matching changes in both places and in the
 * constructor order.
 */
package com.garvefen.common.im.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room auto-generates id, so a bean inserted with the default 0 gets a fresh key.
 */
@Entity(tableName = "HealthCustomerMessageData")
data class HealthCustomerMessageDataBean(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    @ColumnInfo(name = "pass_date")
    var pass_date: String?  = "",
    @ColumnInfo(name = "remind")
    var remind: String? = "",
    @ColumnInfo(name = "fdt_id")
    var fdt_id: String? = "",
    @ColumnInfo(name = "customer_id")
    var customer_id: String = "",
    @ColumnInfo(name = "operate")
    var operate: String?  = "",
    @ColumnInfo(name = "serviceId")
    var serviceId: Int = 0,
    @ColumnInfo(name = "send_time")
    var send_time: Long = 0,
    @ColumnInfo(name = "friend_id")
    var friend_id: String? = "",
    @ColumnInfo(name = "type")
    var type: String? = "",
    @ColumnInfo(name = "title")
    var title: String? = "",
    @ColumnInfo(name = "image")
    var image: String? = "",
    @ColumnInfo(name = "text")
    var text: String? = "",
    @ColumnInfo(name = "url")
    var url: String? = "",
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthCustomerMessageDataBean> = object : Parcelable.Creator<HealthCustomerMessageDataBean> {
            // Reads values by position in constructor order, matching writeToParcel; customer_id
            // is the only non-null string, so its read is asserted with !!.
            override fun createFromParcel(`in`: Parcel): HealthCustomerMessageDataBean = HealthCustomerMessageDataBean(
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readInt(),
                `in`.readLong(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )

            // Returns an array of nulls of the requested size for Parcelable arrays.
            override fun newArray(size: Int): Array<HealthCustomerMessageDataBean?> = arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the read order in createFromParcel; flags are ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.pass_date)
        out.writeString(this.remind)
        out.writeString(this.fdt_id)
        out.writeString(this.customer_id)
        out.writeString(this.operate)
        out.writeInt(this.serviceId)
        out.writeLong(this.send_time)
        out.writeString(this.friend_id)
        out.writeString(this.type)
        out.writeString(this.title)
        out.writeString(this.image)
        out.writeString(this.text)
        out.writeString(this.url)
    }
}
