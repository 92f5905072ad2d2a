/*
 * Lists the notices of one term in a pull-to-refresh list and shows a placeholder when there are
 * none. initView sets the title, using 项目公告 when the title extra is absent. initData gets the view
 * model and gives it the term id. It then binds the list and the refresh layout to the view model,
 * and watches both the list data and its load state to toggle the placeholder.
 */
package com.garvefen.common.act

import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.vm.ProjectTermNoticeVM

class ClassNoticeActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int = R.layout.layout_common_refresh_list

    override fun initView() {
        super.initView()
        val localTitle = intent.getStringExtra("title")
        val title = localTitle?: "项目公告"

        titleBar().setup(title = title)
    }

    lateinit var projectTermNoticeVM: ProjectTermNoticeVM
    override fun initData() {
        // A missing termId extra yields 0, which is passed on unchanged.
        val termId = intent.getLongExtra("termId", 0)

        projectTermNoticeVM = getVM(ProjectTermNoticeVM::class.java)
        projectTermNoticeVM.termId = termId

        // Binds the view model's current list object, so listData must already hold a non-null
        // list here or the !! throws; each row shows the notice content, or empty text when that
        // is null.
        findViewById<RecyclerView>(R.id.rv_list).vertical()
            .bindData(projectTermNoticeVM.listData.value!!, R.layout.item_class_notice) { h, t, i ->
                h.setText(R.id.tv_content,t.content ?:"")
            }

        projectTermNoticeVM.bindRecyclerView(this, findViewById<RecyclerView>(R.id.rv_list),findViewById<SmartRefreshLayout>(R.id.srl_refresh))


        /**
         * 有数据时，隐藏 无数据底图
         */
        projectTermNoticeVM.listData.observe(this, Observer { data ->
            if (data == null || data.isEmpty()){
                // A null or empty list shows the placeholder; any non-empty list hides it.
                findViewById<RelativeLayout>(R.id.rl_no_data).visible()
            }else{
                findViewById<RelativeLayout>(R.id.rl_no_data).gone()
            }
        })

        /**
         * 无数据时，展示 无数据底图
         */
        projectTermNoticeVM.listData.state.observe(this, Observer { state ->
            when(state){
                // Only Empty and Success change the placeholder; any other state leaves it as it
                // is.
                StateLiveData.State.Empty->{
                    findViewById<RelativeLayout>(R.id.rl_no_data).visible()
                }
                StateLiveData.State.Success->{
                    findViewById<RelativeLayout>(R.id.rl_no_data).gone()
                }

            } })
    }
}
