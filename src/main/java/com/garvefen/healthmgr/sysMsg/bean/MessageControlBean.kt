/*
 * Describes one row of a message list: icon, title, last message and its time, unread count, id,
 * optional portrait url and a msgType from the companion constants.
 */
package com.garvefen.healthmgr.sysMsg.bean

data class MessageControlBean(
    var icon: Int,
    var tit: String,
    var lastMsg: String,
    var lastTime: String,
    var unReadNum: Int,
    var msgType: Int,
    var id: String,
    var portraitUrl: String? = ""
){
    companion object{
        const val INNER_MSG_TYPE = 0
        const val CST_MSG_TYPE = 1
        const val PRO_MSG_TYPE = 2
    }
}
