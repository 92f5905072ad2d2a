/*
 * Carries a doctor's profile and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel and CREATOR must handle fields in the same order. Each nullable number
 * is preceded by a 0/1 presence flag so that null survives the round trip.
 */
package com.garvefen.common.im.bean

import android.os.Parcel
import android.os.Parcelable

data class Doctor(
    var department: String? = "", //所属科室
    var doctorId: Long? = 0, //医生Id
    var doctorName: String? = "",//医生姓名
    var doctorType: Int? = 0,//医生类型
    var gender:Int? = 0,//性别  可能为null
    var headPortrait: String? = "", //头像
    var hospitalName: String? = "",//医院
    var phoneNumber: String? = "", //医生电话
    var tags: MutableList<String>? = ArrayList(),//医生标签
    var title: String? = "", //职称
    var skill: String? = "", //擅长
    var remarks: String? = "", //备注
) : Parcelable {

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(department)
        // A lone 0 marks null, and 1 is followed by the value: doctorId 42 writes 1 then 42.
        if (doctorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(doctorId!!)
        }
        out.writeString(doctorName)
        if (doctorType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(doctorType!!)
        }
        // Gender uses the same flag scheme because it may arrive as null.
        if(gender == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(gender!!)
        }
        // writeString handles null itself, so string fields need no presence flag.
        out.writeString(headPortrait)
        out.writeString(hospitalName)
        out.writeString(phoneNumber)
        // createStringArrayList on the read side restores this list, including a null list.
        out.writeStringList(tags)
        out.writeString(title)
        out.writeString(skill)
        out.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = object : Parcelable.Creator<Doctor> {
            // Values are read by position in exact write order, so reordering either side
            // misaligns every later field.
            override fun createFromParcel(source: Parcel): Doctor = Doctor(
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<Doctor?> = arrayOfNulls(size)
        }
    }
}
