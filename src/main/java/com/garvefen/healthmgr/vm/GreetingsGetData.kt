/*
 * Holds greeting text with a status flag and score, all defaulted.
 */
package com.garvefen.healthmgr.vm

data class GreetingsGetData(
    var content: String = "",
    var resourcesStatus: Boolean = false,
    var score: Long = 0
)
