/*
 * Carries greeting content with team, doctor guide, service time, score and group fields for one
 * screen of data.
 */
package com.garvefen.healthmgr.bean

/**
 * Fields default to empty, false or zero, except fdtId, which defaults to -1.
 */
data class GreetingsGetData(
    var content: String = "",
    var resourcesStatus: Boolean = false,
    var score: Long = 0,
    var teamName: String = "",
    var headPortrait:String="",
    var serviceTimes:String="",
    var serviceTime:String="",
    var healthDoctorGuide:String="",
    var healthDoctorGuideTitle:String="",
    var imGroupId: Long = 0,
    var fdtId:Long =-1,
)
