/*
 * Holds the integer id of an article channel.
 */
package com.garvefen.healthmgr.homeservice.bean

data class  ArticleChannel(
    val   channelId:Int
)
