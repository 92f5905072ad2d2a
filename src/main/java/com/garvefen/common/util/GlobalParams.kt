package com.garvefen.common.util

/** Process-wide values shared between screens: the service number shown last, the pending WeChat pay type, the term and groups of the last group message. */
object GlobalParams {
    var serviceTel = ""
    var wxPayType = 0
    var gmTermId = 0L
    /**
     * The list object is never replaced; callers change only its contents.
     */
    val gmIdList = ArrayList<String>()
}
