/*
 * Shows the personal plan text for one term, or a placeholder when there is none. initData
 * registers two observers on the plan data, one on its load state and one on its value. Only then
 * does it request the plan, so the result is caught when it arrives. Both observers set the same
 * placeholder, so whichever fires last decides its visibility.
 */
package com.garvefen.common.act

import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.vm.ProjectVM

class ClassPlanActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int = R.layout.layout_class_plan

    override fun initView() {
        super.initView()
        titleBar().setup(title = "我的专属计划")
    }

    lateinit var projectVM: ProjectVM
    override fun initData() {
        // Read from the term_id extra; 0 when it is absent.
        val termId = intent.getLongExtra("term_id", 0)


        projectVM = getVM(ProjectVM::class.java)

        projectVM.projectTermPlanData.state.observe(this, Observer { state->
            when(state){
                // States other than Success and Empty fall through the when and change nothing.
                StateLiveData.State.Success->{
                    findViewById<RelativeLayout>(R.id.rl_no_data).gone()
                }
                StateLiveData.State.Empty->{
                    findViewById<RelativeLayout>(R.id.rl_no_data).visible()
                }
            }

        })

        projectVM.projectTermPlanData.observe(this, Observer {
            val content = it.content
            // Null or empty content shows the placeholder and hides the text view; otherwise the
            // text view shows the content.
            if (content!=null && !content.isEmpty()){
                findViewById<RelativeLayout>(R.id.rl_no_data).gone()
                findViewById<ShapeTextView>(R.id.tv_content).visible()
                findViewById<ShapeTextView>(R.id.tv_content).text = content
            }else{
                findViewById<RelativeLayout>(R.id.rl_no_data).visible()
                findViewById<ShapeTextView>(R.id.tv_content).gone()
            }

        })

        projectVM.getProjectTermPlan(termId)
    }
}
