package com.garvefen.healthmgr.homeservice.bean

/**节点类**/
data class AppointNode(
    /**节点描述**/
    val info: String,
    /**节点名**/
    val name: String,
    /**操作按钮状态**/
    val operate: Int,
    /**按钮名称**/
    val operateName: String,
    /**操作时间**/
    val operateTime: String,
    /**操作人**/
    val operator: Operator,
    /**节点标题**/
    val title: String,
    /**节点类型**/
    val type: Int,
    val webviewUrl : String,
    val webviewTitle : String,
    /**群id**/
    val roomId: Long,
    /**需求清单内容**/
    val needsContents: MutableList<NeedsContents>)
