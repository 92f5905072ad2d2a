package com.garvefen.healthmgr.bean

//兑换我的卡服务
data class CardData(
	var servicePackageDesc :ServicePackageDescData?=null //套餐服务

)
