/*
 * Lets the user write a notice for a term, publish it, and return the published text to the
 * caller. Tapping the right title-bar text checks the input and asks the view model to push it.
 * The success observer set up in initData hides the keyboard and shows a toast. It then puts the
 * trimmed text under the content extra with result code 10001 and finishes.
 */
package com.garvefen.common.act

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.vm.ProjectVM

class ClassPublishNoticeActivity : TitleBarActivity() {
    override fun getBodyLayout(): Int = R.layout.activity_class_publish_notice

    lateinit var projectVM: ProjectVM
    override fun initView() {
        super.initView()
        val title = intent.getStringExtra("title") ?: ""
        // Stored in a field so the click handler can read it later; 0 when the termId extra is
        // absent.
        termId = intent.getLongExtra("termId", 0)
        val termName = intent.getStringExtra("termName") ?: ""

        titleBar().setup(title = title, rightText = "发布")
        titleBar().rightTextView().click {
            //发布公告接口
            val content = findViewById<EditText>(R.id.et_content).text.toString()
            // Whitespace-only input counts as empty, and the text that is sent is trimmed.
            if (TextUtils.isEmpty(content.trim())) {
                ToastUtils.showShort("请先填写公告内容")
                return@click
            }

            // projectVM is assigned in initData, so this relies on initData having run before the
            // first tap.
            projectVM.getProjectDoctorTermNoticePush(termId,
                    content.trim())
        }

        findViewById<EditText>(R.id.et_content).hint = "向${termName}发送公告"
    }

    var termId = 0.toLong()
    override fun initData() {

        projectVM = getVM(ProjectVM::class.java)
        projectVM.projectDoctorTermNoticePushData.observe(this, Observer {
            hideKeyboard(findViewById<EditText>(R.id.et_content))
            ToastUtils.showShort("发布成功")
            val intent = Intent()
            // Reads the field again, so the result holds whatever it contains at success time,
            // trimmed.
            intent.putExtra("content", findViewById<EditText>(R.id.et_content).text.toString().trim())
            setResult(10001, intent)
            finish()
        })

    }

    private fun hideKeyboard(v: View) {
        //隐藏软键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm?.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
