/*
 * Holds an evaluation's anonymous flag, advice text and mutable list of scored titles.
 */
package com.garvefen.healthmgr.homeservice.bean

data class TaskEvaluate(
    var anonymous: Int = 0,
    var advice: String = "",
    var evaluateList: MutableList<EvaluateList> = mutableListOf()
) {
    data class EvaluateList(
        var score: Int = 0,
        var title: String = ""
    )
}
