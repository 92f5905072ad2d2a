package com.garvefen.healthmgr.homeservice.bean

//operator对象获取医生相关信息
data class Operator(
    val doctorId: Int,
    val doctorName: String, //医生名称
    val doctorRemark: String,
    val headPortrait: String, //医生头像路径
    val department: String, //医生科室
    val title: String,//医生职称
    val hospitalName: String//医院名称
)
