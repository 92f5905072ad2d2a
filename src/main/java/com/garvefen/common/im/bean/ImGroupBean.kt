/*
 * Immutable data class holding four string fields that describe one group.
 */
package com.garvefen.common.im.bean

data class ImGroupBean(val groupId: String,
                       val groupName: String,
                       val headPortrait: String,
                       val serviceTime: String)
