package com.garvefen.healthmgr.homeservice.bean

/**
onShow	int	模块是否展示 0 不展示 1 展示
moduleName	String	模块名称
moduleType	int	模块类型 1 图片 2 文章 3 WebView 4 H5 （app自定义）
style	int	展示风格  1普通  2大图
ratio	float	图片比例  模块类型为图文  该字段有值
coverImg	String	封面 模块类型为图文  该字段有值
moduleData	String	数据集合 存在多个值的话用“；”隔开  如  moduleType=2  存放文章ID  多个用；隔开，moduleType=3或4  存放网址  多个用；隔开
remark	String	备注
fontColor	string	导航字体色 ( 16进制ARGB ) 例如 “#ff123456”
backgroundColor	string	背景色(16进制RGB) 例如  “#123456”
 */
data class TabBarContent(
        var backgroundColor: String? = null,
        var fontColor: String? = null,
        var moduleData: String? = null,
        var moduleName: String = "",
        var moduleType: Int,
        val onShow: Int,
        var remark: String? = null,
        val showOrder:Int,
        var webViewTitle: String? = null,
        var webView: String? = null,
        var ratio: Float? = null,
        val style: Int,
        var coverImg: String? = null

)
