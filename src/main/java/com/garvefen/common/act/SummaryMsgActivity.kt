package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.vm.MemberVM

/**
 * Shows the summary-message screen: initView sets the title and obtains a MemberVM, but initData
 * is empty, so the view model does not load anything here.
 */
class SummaryMsgActivity: TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_summary_msg

    lateinit var memberVM: MemberVM
    override fun initView() {
        super.initView()
        memberVM = getVM(MemberVM::class.java)
        titleBar.setup(title = "小结消息")
    }

    override fun initData() {

    }
}
