package com.garvefen.common.act

import com.garvefen.common.R

class AAATestActivity:TitleBarActivity() {
    /**
     * This screen reuses the ask_history layout, and initData loads nothing.
     */
    override fun getBodyLayout(): Int = R.layout.ask_history

    override fun initData() {

    }

}
