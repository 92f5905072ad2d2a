/*
 * Shows a titled page of plain text: initData reads the "title" and "text" intent extras, turning
 * a missing one into an empty string, and puts them in the title bar and tv_text.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.widget.TextView
import com.garvefen.common.R

class TextActivity : TitleBarActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_text
    }

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        val title = intent.getStringExtra("title") ?: ""
        val text = intent.getStringExtra("text") ?: ""

        titleBar.setup(title = title)
        findViewById<TextView>(R.id.tv_text).text = text
    }
}
