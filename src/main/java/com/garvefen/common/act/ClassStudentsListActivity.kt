/*
 * Shows one term's members as a vertical list grouped under first-letter headers, with an A–Z side
 * bar that jumps to a letter's first member, and tapping a row opens that member's detail screen.
 * initView reads the title and termId from the intent. initData then subscribes to the shared
 * TermUserListVM customer data and its load state, and calls autoRefresh, whose listener asks the
 * view model to load that term. Each data change and every load outcome rebuilds the list from the
 * view model's current value and stops the refresh spinner. A "SetRemarksInfo" bus event reloads
 * the term so that edited remarks appear.
 */
package com.garvefen.common.act

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.loge
import com.garvefen.common.androidktx.core.observeState
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.bean.User
import com.garvefen.common.vm.TermUserListVM

import qdx.indexbarlayout.IndexLayout

/**
 * Description: 班级学员列表，按首字母索引，点击进入学员详情
 */
class ClassStudentsListActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int =R.layout.activity_class_send_group_msg_choose

    /**
     * Defaults to 0 when the intent carries no "termId", and this value is sent with every reload
     * request.
     */
    var termId: Long = 0
    /**
     * observeState in initData reads this, so it must be assigned before initData runs, or the
     * lateinit access throws.
     */
    lateinit var loadingPopupView: LoadingPopupView
    override fun initView() {
        super.initView()
        loadingPopupView = XPopup.Builder(this).asLoading("加载中")
        val title = intent.getStringExtra("title") ?: ""
        termId = intent.getLongExtra("termId",0)
        titleBar().setup(
                middleText = title
        )
        // The body layout contains a send button that this screen does not use, so it is hidden.
        findViewById<ShapeTextView>(R.id.tv_send).gone()
    }

    override fun initData() {
        // Rebuilds the list whenever the shared value changes, including changes made by any other
        // code that updates TermUserListVM.
        TermUserListVM.projectDoctorTermCustomerData.observe(this){
            loge("获取过滤到的会员4444444：${TermUserListVM.projectDoctorTermCustomerData.value}")
            setupData(TermUserListVM.projectDoctorTermCustomerData.value ?: arrayListOf())
            findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
        }
        // The error and empty outcomes still render whatever value is held, using an empty list
        // when it is null, so the spinner is always finished.
        loadingPopupView.observeState(this, TermUserListVM.projectDoctorTermCustomerData.state, onSuccess = {
            loge("获取过滤到的会员：${TermUserListVM.projectDoctorTermCustomerData.value}")
            setupData(TermUserListVM.projectDoctorTermCustomerData.value ?: arrayListOf())
            findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
        }, onError = {
            ToastUtils.showShort("获取失败")

            loge("获取过滤到的会员22222：${TermUserListVM.projectDoctorTermCustomerData.value}")
            setupData(TermUserListVM.projectDoctorTermCustomerData.value ?: arrayListOf())
            findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
        }, onEmpty = {
            loge("获取过滤到的会员111：${TermUserListVM.projectDoctorTermCustomerData.value}")
            setupData(TermUserListVM.projectDoctorTermCustomerData.value ?: arrayListOf())
            findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
        })
        // The letters are fixed rather than taken from the data, so a letter with no members can
        // be tapped.
        findViewById<IndexLayout>(R.id.index_layout).indexBar.setIndexsList(arrayListOf("A","B","C","D","E","F","G","H","I","J","K",
            "L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"))
        findViewById<IndexLayout>(R.id.index_layout).indexBar.setIndexChangeListener { letter ->
            var cur_index = 0
            // Searching the view model's list works because setupData binds that same list, so
            // list positions equal adapter positions. For letters A,A,B, tapping B gives 2 and
            // tapping C gives -1, so nothing scrolls. If the value is null, cur_index stays 0 and
            // the list scrolls to the top.
            TermUserListVM.projectDoctorTermCustomerData.value?.run {
                cur_index = indexOfFirst { it.index_letter == letter }
            }
            try {
                if (cur_index>=0 && findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager != null){
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(cur_index)
                    // The cast throws if the layout manager is not linear, and the catch below
                    // handles that. An offset of 0 puts the letter's first row at the top edge,
                    // whereas scrollToPosition only makes it visible.
                    val mLayoutManager: LinearLayoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                    mLayoutManager.scrollToPositionWithOffset(cur_index, 0)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
        findViewById<SmartRefreshLayout>(R.id.memberRefresh).setOnRefreshListener {
            TermUserListVM.getProjectDoctorTermCustomer(termId)
        }
        // Runs after the observers are registered, so the first load result reaches them. It
        // triggers the refresh listener above.
        findViewById<SmartRefreshLayout>(R.id.memberRefresh).autoRefresh()
        //监听备注 更新后，会员的备注信息
        LiveEventBus.get<Any>("SetRemarksInfo").observe(this){
            // Reloads the whole term, not one row, so the list is rebuilt with fresh remarks.
            TermUserListVM.getProjectDoctorTermCustomer(termId)
        }

    }


    /**
     * A header shows on row 0 and on each row whose letter differs from the previous row, so
     * members sharing a letter must be adjacent to sit under one header. For letters A,A,B,
     * headers appear on rows 0 and 2.
     */
    fun setupData(members:ArrayList<User>){
        val data = members
        findViewById<RecyclerView>(R.id.recyclerView).vertical()
                .bindData(data, R.layout.adapter_class_send_group_msg_choose, { it, t, position ->
                    if (position>0){
                        if (data[position-1].index_letter == t.index_letter){
                            it.getView<View>(R.id.tvIndex).gone()
                        }else {
                            it.getView<View>(R.id.tvIndex).visible()
                            it.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()
                        }
                    } else {
                        it.getView<View>(R.id.tvIndex).visible()
                        it.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()
                    }
                    it.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()
                    it.getView<View>(R.id.iv_block_msg).gone()
                    it.getView<View>(R.id.iv_choose).gone()
                    it.getView<View>(R.id.tvFirstName).visible()
                    //判断会员性别，头像背景颜色切换
                    when (t.gender) {
                        // Gender 1 and every value other than 2 share one avatar color, and only 2
                        // uses the other.
                        1 -> {
                            it.getView<ShapeTextView>(R.id.tvFirstName).setMSolid(Color.parseColor("#C9EAFF"))
                        }
                        2 -> {
                            it.getView<ShapeTextView>(R.id.tvFirstName).setMSolid(Color.parseColor("#FFC9D0"))
                        }
                        else -> {
                            it.getView<ShapeTextView>(R.id.tvFirstName).setMSolid(Color.parseColor("#C9EAFF"))
                        }
                    }
                    //有备注时展示备注，否则展示会员姓名
                    if (t.show_type == 1L && !t.remarks.isNullOrEmpty()){
                        // When show_type is 1 and a remark exists, the avatar shows the remark's
                        // first character and the name line shows the full remark.
                        it.getView<TextView>(R.id.tvFirstName).text = t.remarks!![0].toString()
                        it.getView<TextView>(R.id.tvName).text = t.remarks
                    } else {
                        // A null or empty customer_name leaves the first-letter avatar blank.
                        it.getView<TextView>(R.id.tvFirstName).text = t.customer_name?.firstOrNull()?.toString() ?: ""
                        it.getView<TextView>(R.id.tvName).text = t.customer_name
                    }


                }).itemClick<User> { list, _, position ->
                    startActivity<ClassStudentsInfoActivity>(
                            "is_show_send_msg_btn" to true,
                            "customerId" to list[position].customerId,
                            "termId" to list[position].termId,
                            "teamId" to list[position].teamId,
                            "orderId" to list[position].orderId,
                            "groupImId" to list[position].groupImId)



                }

    }


}
