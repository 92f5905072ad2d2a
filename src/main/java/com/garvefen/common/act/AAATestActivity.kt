/*
 * Minimal title-bar screen that shows the ask_history layout and loads no data.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.R

class AAATestActivity:TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.ask_history

    override fun initData() {

    }

}
