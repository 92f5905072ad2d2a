/*
 * Holds one power's details as plain values: counts, day figures, texts and images, and lists of
 * Membership and Function entries.
 */
package com.garvefen.healthmgr.vipcenter.bean

data class PowerDetailBean(
        val activateDay:Int,
        val img:String,
        val loginDay:Int,
        val logo:String,
        val membershipList:List<Membership>,
        val functionList:List<Function>,
        val num:Int,
        val powerId:Int,
        val powerName:String,
        val remark:String,
        val intro:String,
        val renewLoginDay:Int,
        val unit:String,
        val useNum:Int


)
