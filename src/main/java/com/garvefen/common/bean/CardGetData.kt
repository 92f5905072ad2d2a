/*
 * Wraps one optional servicePackageDesc value, which stays null when not supplied.
 */
package com.garvefen.common.bean

data class CardGetData(
    var servicePackageDesc: CardData? = null,// 服务包详情
)
