package com.garvefen.common.im.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sendErrorMessageInfo")
data class SendErrorMessageInfo(
        //创建id
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        @ColumnInfo(name = "type") var type: Int = 0,//消息类型
        @ColumnInfo(name = "errorType") var errorType: Int = 0,//发送失败类型
        @ColumnInfo(name = "userId") var userId: String = "",
        @ColumnInfo(name = "targetId") var targetId: String = ""

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendErrorMessageInfo> = object : Parcelable.Creator<SendErrorMessageInfo> {
            // Reads id, type, errorType, userId, targetId in the order writeToParcel wrote them;
            // the !! holds because both strings are non-null fields.
            override fun createFromParcel(parcel: Parcel): SendErrorMessageInfo {
                return SendErrorMessageInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SendErrorMessageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeInt(type)
            writeInt(errorType)
            writeString(userId)
            writeString(targetId)
        }
    }


}
