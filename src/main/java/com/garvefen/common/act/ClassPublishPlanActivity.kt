/*
 * Shows, edits and publishes a plan text for one order, customer and term, returning the published
 * text to the caller. initView reads the three ids from the launching intent and wires the title
 * bar's right button, and initData obtains ProjectVM, observes the loaded plan, requests it and
 * observes the publish result. The screen has two modes, read-only text and editable box, and the
 * right button either publishes or switches to editing depending on which is shown. On publish
 * success the keyboard is hidden, the trimmed text is returned with result code 10002 and the
 * screen finishes.
 */
package com.garvefen.common.act

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.vm.ProjectVM
import kotlinx.android.synthetic.main.activity_class_publish_plan.*

class ClassPublishPlanActivity : TitleBarActivity() {
    // Each id defaults to 0 when the intent lacks that extra, and it is passed unchanged to the
    // load and publish requests.
    var orderId: Long = 0L
    lateinit var projectVM : ProjectVM
    var customerId: Long = 0L
    var termId : Long = 0L
    override fun getBodyLayout(): Int {
        return R.layout.activity_class_publish_plan
    }

    override fun initView() {
        super.initView()
        orderId = intent.getLongExtra("orderId", 0L)
        customerId = intent.getLongExtra("customerId", 0L)
        termId = intent.getLongExtra("termId", 0L)
        titleBar().setup(right = "\u53d1\u5e03", title = "\u5b9a\u5236\u8ba1\u5212")
        titleBar().rightTextView().click {
            // The edit box's visibility is the mode flag: visible means this tap publishes, hidden
            // means it only switches from read-only view to editing.
            if (et_content.isVisible) { // 可编辑状态， 表示进行发布
                val content = et_content.text.toString()
                // Whitespace-only input is rejected before any request; for example "  " trims to
                // empty and only the toast appears.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showShort("请先填写计划内容")
                    return@click
                }
                projectVM.getProjectDoctorTermPlan(orderId = orderId, customerId = customerId, termId = termId, content = et_content.text.toString().trim())
            } else {
                tv_content.gone()
                et_content.visible()
                titleBar().setup(right = "发布", title = "定制计划")
            }

        }
    }

    override fun initData() {
        projectVM = getVM()
        projectVM.projectDoctorTermGetPlanData.observe(this, Observer {
            // A null or empty plan leaves the screen in edit mode, so the first tap on the right
            // button publishes.
            if (it.content.isNullOrEmpty()) { // 为空表示当前是处于编辑状态
                tv_content.gone()
                et_content.visible()
            } else {
                titleBar().setup(right = "继续编辑", title = "定制计划")
                tv_content.visible()
                tv_content.text = it.content
                et_content.gone()
                // The loaded text is copied into the hidden edit box with the cursor at its end,
                // so switching to editing starts from the existing plan.
                et_content.setText(it.content)
                et_content.setSelection(it.content!!.length)
                et_content.clearFocus()
            }
        })
        projectVM.getProjectDoctorTermGetPlan(customerId,termId)

        projectVM.projectDoctorTermPlanData.observe(this, Observer {
            hideKeyboard(et_content)
            ToastUtils.showShort("发布成功")
            val resultIntent = Intent()
            // The returned content is read from the edit box when success arrives, trimmed the
            // same way as the text that was sent.
            resultIntent.putExtra("content", et_content.text.toString().trim())
            setResult(10002, resultIntent)
            this.finish()
        })

    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
