/*
 * Collects group message text and hands it to ClassSendGroupMsgChooseActivity together with a
 * fixed title and the term id read from the intent. The next screen is started for a result with
 * request code 10086. When it returns RESULT_OK, this screen closes too.
 */
package com.garvefen.common.act

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.toBundle
import kotlinx.android.synthetic.main.activity_class_send_group_msg.*

class ClassSendGroupMsgActivity : TitleBarActivity() {
    var termId: Long = 0L
    override fun getBodyLayout(): Int {
        return R.layout.activity_class_send_group_msg
    }

    override fun initView() {
        super.initView()
        val title = intent.getStringExtra("title")
        termId = intent.getLongExtra("termId",0L)
        // A missing title extra falls back to an empty title.
        titleBar().setup(title =title ?:"",right = "下一步")
        titleBar().rightTextView().click {
            val content = et_content.text.toString()
            // Whitespace-only text is rejected, and nothing is launched.
            if (content.trim().isEmpty()) {
                ToastUtils.showShort("请先填写群发内容")
            } else {
                val chooseIntent = Intent(this, ClassSendGroupMsgChooseActivity::class.java)
                chooseIntent.putExtras(arrayOf<Pair<String, Any?>>("title" to "发送群发", "content" to et_content.text.toString().trim(), "termId" to termId).toBundle()!!)
                startActivityForResult(chooseIntent, 10086)
            }
        }
        et_content.hint = "请输入群发内容"

    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this screen whatever the request code; other results leave the
        // typed text in place for another try.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
