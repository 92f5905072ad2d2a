/*
 * Shows a titled text page whose title and body both arrive as intent extras.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.R
import com.garvefen.common.androidktx.widget.ShapeTextView

class AgreementActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_agreement

    override fun initView() {
        super.initView()
    }

    override fun initData() {
        // Missing extras become empty strings, so the page still opens, just blank.
        val title: String = intent.getStringExtra("title") ?: ""
        val html: String = intent.getStringExtra("text") ?: ""

        titleBar.setup(title = title)

        val tvXY: ShapeTextView = findViewById(R.id.tvXY)
        // Turns each literal backslash-n pair in the extra into a real line break, so escaped text
        // shows on separate lines.
        tvXY.text = html.replace("\\n", "\n")
    }


}
