/*
 * Shows a page whose title and single body image come from the "title" and "service_intro_url"
 * extras of the launching intent.
 */
package com.garvefen.healthmgr.act

import android.widget.ImageView

import androidx.core.widget.NestedScrollView

import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.visible
import com.garvefen.healthmgr.R

class SpecialServiceExplainActivity : TitleBarActivity() {

    /*页面标题*/
    @get:JvmName("getTitle_2")
    var title = ""

    /*服务内容介绍图*/
    var service_intro_url = ""

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string rather than null.
        title = intent.getStringExtra("title") ?: ""
        service_intro_url = intent.getStringExtra("service_intro_url") ?: ""
        hideTitleDivider()
        titleBar.setup(title = title)
    }

    override fun initData() {
        findViewById<NestedScrollView>(R.id.sv_empty_img).visible()
        // This loads the URL that initView read from the intent.
        findViewById<ImageView>(R.id.iv_empty_img).load(service_intro_url)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_special_service_explain
    }
}
