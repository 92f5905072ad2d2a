/*
 * Shows the ask_history layout inside the TitleBarActivity frame and loads no data.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.R

class AskHistoryActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.ask_history
    }

    override fun initData() {

    }
}
