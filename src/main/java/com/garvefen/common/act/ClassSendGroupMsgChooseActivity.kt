/*
 * Lists the members of one term in an alphabetical list with an A–Z index bar and lets the user
 * check members one by one or all at once; after a confirm dialog, it sends the intent's content
 * to the checked members' groupImIds. The member list lives in the shared TermUserListVM.termUsers
 * and is loaded when the screen opens, through autoRefresh, which calls
 * getProjectDoctorTermCustomer. The result comes back through the observers, which call setupData.
 * Checked state is stored on the User objects themselves, so select-all, row taps and the send
 * button all read and write the same list. When ProjectVM reports that the send succeeded, the
 * screen finishes with RESULT_OK.
 */
package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.loge
import com.garvefen.common.androidktx.core.observeState
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.bean.User
import com.garvefen.common.util.GlobalParams
import com.garvefen.common.util.MDialog
import app.vm.coroutine.AppSession
import com.garvefen.common.vm.ProjectVM
import com.garvefen.common.vm.TermUserListVM
import qdx.indexbarlayout.IndexBar
import qdx.indexbarlayout.IndexLayout

/**
 * <pre>
 * 描述：班级群发消息选择会员
 * </pre>
 */
class ClassSendGroupMsgChooseActivity : TitleBarActivity() {
    /**
     * Created in initView; initData passes it to observeState, so initView must run before
     * initData.
     */
    lateinit var loadingPopupView: LoadingPopupView
    lateinit var projectVM: ProjectVM//项目的相关方法
    /**
     * Read from the intent (default 0); used for the member reload request and stored in
     * GlobalParams after a send.
     */
    var termId = 0L
    /**
     * Message text from the intent; sent unchanged and also broadcast once the user confirms.
     */
    var content:String = ""
    override fun getContentLayoutId(): Int {
        return R.layout.activity_class_send_group_msg_choose
    }

    override fun initView() {
        super.initView()
        loadingPopupView = XPopup.Builder(this).asLoading("加载中")
        val title = intent.getStringExtra("title") ?: ""
         content = intent.getStringExtra("content") ?: ""
        termId = intent.getLongExtra("termId",0)

        titleBar.setup(title = title, rightText = "全选")
        titleBar.rightTextView().click {
            // Rows read isChecked from these same User objects, so a full notify redraws every
            // choose icon; nothing here clears the selection again.
            TermUserListVM.termUsers.value?.forEach { it.isChecked = true }
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
        }

        findViewById<ShapeTextView>(R.id.tv_send).click {
            // Collects the groupImId of each checked member, plus their names joined by "、"; for
            // example, checked members A, B and C give "A、B、C".
            val chooseIdList = arrayListOf<String>()
            val sb = StringBuffer()
            // Stays false until the first checked name, so the separator goes only before the
            // second and later names.
            var hasFirst = false
            TermUserListVM.termUsers.value?.forEach {
                if (it.isChecked) {
                    chooseIdList.add(it.groupImId.toString())
                    if (hasFirst) {
                        sb.append("、")
                    }
                    hasFirst = true
                    sb.append(it.customer_name)
                }
            }
            // With nothing checked, only a toast is shown and no dialog opens.
            if (chooseIdList.isEmpty()) {
                ToastUtils.showShort("请先选择发送人员")
            } else {
                // The message shows the count and the joined names; only the confirm button's onOk
                // starts the send.
                MDialog.tip(this,
                    "提示",
                    "发布消息给如下" + chooseIdList.size.toString() + "名会员:${sb}",
                    "取消",
                    "发布",
                    object :
                        MDialog.MDialogCallBack {
                        override fun onOk() {
                            // doctor_id falls back to 0 when the session has no user data; the
                            // screen closes only after projectDoctorGroupMsgData emits.
                            projectVM.getProjectDoctorGroupMsg(termId?:0,AppSession.userData.value?.doctor_id?:0,content,chooseIdList)
                            GlobalParams.gmTermId = termId
                            // addAll appends to whatever the shared list already holds.
                            GlobalParams.gmIdList.addAll(chooseIdList)
                            // Lets other observers of "ClassSendGroupMsg" receive the sent text.
                            LiveEventBus.get<String>("ClassSendGroupMsg").broadcast(content)
                        }

                        override fun onCancel() {

                        }

                        override fun onLeft() {

                        }
                    })
            }
        }


    }

    override fun initData() {
        projectVM = getVM(ProjectVM::class.java)

        // Each new value of termUsers rebinds the list and ends the pull-to-refresh animation.
        TermUserListVM.termUsers.observe(this, Observer {
            loge("获取过滤到的会员4444444："+TermUserListVM.termUsers.value.toString())
            setupData(TermUserListVM.termUsers.value ?: arrayListOf())
            //刷新
            findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
        })

        // The second callback also shows a failure toast. All three callbacks rebind whatever list
        // is currently held and end the refresh animation, so the spinner stops whatever the
        // outcome.
        loadingPopupView.observeState(
            this,TermUserListVM.termUsers.state,null, {
                loge("获取过滤到的会员："+TermUserListVM.termUsers.value.toString())
                setupData(TermUserListVM.termUsers.value?: arrayListOf())
                findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
            },{
                ToastUtils.showShort("获取失败")

                //获取失败再次刷新一下
                loge("获取过滤到的会员22222："+TermUserListVM.termUsers.value.toString())
                setupData(TermUserListVM.termUsers.value?: arrayListOf())
                //刷新
                findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
            },{
                loge("获取过滤到的会员111："+TermUserListVM.termUsers.value.toString())
                setupData(TermUserListVM.termUsers.value?: arrayListOf())
                //刷新
                findViewById<SmartRefreshLayout>(R.id.memberRefresh).finishRefresh()
            }
        )

        // A successful send shows a toast, returns RESULT_OK to the caller and closes the screen.
        projectVM.projectDoctorGroupMsgData.observe(this, Observer {
            ToastUtils.showShort("发送成功")
            setResult(RESULT_OK)
            finish()
        })

        //indexBar 设置title
        val dataList = arrayListOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
        // The index bar always shows all 26 letters, even those with no matching member.
        findViewById<IndexLayout>(R.id.index_layout).indexBar.setIndexsList(dataList)

        findViewById<IndexLayout>(R.id.index_layout).indexBar.setIndexChangeListener(object :
            IndexBar.IndexChangeListener {
            override fun indexChanged(str: String?) {
                //Rv联动
                val pos = TermUserListVM.termUsers.value?.indexOfFirst {
                    it.index_letter == str
                }?:0
                try {
                    if (pos >= 0 && findViewById<RecyclerView>(R.id.recyclerView) != null && findViewById<RecyclerView>(
                            R.id.recyclerView
                        ).layoutManager != null
                    ) {
                        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(pos)
                        (findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            pos,
                            0
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


        findViewById<SmartRefreshLayout>(R.id.memberRefresh).setOnRefreshListener {
            // Reloads the term's members; the result reaches the screen through the termUsers
            // observers above.
            TermUserListVM.getProjectDoctorTermCustomer(termId!!)
        }
        // Fires the refresh listener, so the first load happens as soon as the screen opens.
        findViewById<SmartRefreshLayout>(R.id.memberRefresh).autoRefresh()
    }

    /**
     * Binds the given list to the RecyclerView; rows are drawn straight from these User objects.
     */
    fun setupData(members: ArrayList<User>) {

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.vertical().bindData(members,R.layout.adapter_class_send_group_msg_choose,
            {holder, t, position ->
                //设置index
                if (position > 0) {
                    if (members[position - 1].index_letter == t.index_letter) {
                        holder.getView<View>(R.id.tvIndex).gone()
                    } else {
                        holder.getView<View>(R.id.tvIndex).visible()
                        holder.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()
                    }
                } else {
                    holder.getView<View>(R.id.tvIndex).visible()
                    holder.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()
                }
                holder.getView<TextView>(R.id.tvIndex).text = t.index_letter.toString()

                //屏蔽消息标志隐藏
                holder.getView<View>(R.id.iv_block_msg).gone()
                //显示选择按钮
                holder.getView<View>(R.id.iv_choose).visible()
                if (t.isChecked) {
                    holder.getView<ImageView>(R.id.iv_choose).load(R.mipmap.icon_choose)
                } else {
                    holder.getView<ImageView>(R.id.iv_choose).load(R.mipmap.icon_choose_un)
                }
                //设置姓名
                holder.getView<View>(R.id.tvFirstName).visible()
                // The avatar background is one color when gender is 2 and the other color for any
                // other value.
                if (t.gender != 2) {
                    holder.getView<ShapeTextView>(R.id.tvFirstName).mSolid = Color.parseColor("#C9EAFF")
                } else {
                    holder.getView<ShapeTextView>(R.id.tvFirstName).mSolid = Color.parseColor("#FFC9D0")
                }
                // When show_type is 1 and remarks are non-empty, the remarks give both the avatar
                // letter and the name; otherwise customer_name is used, and a null or empty name
                // leaves the avatar letter blank.
                if (t.show_type == 1L && !TextUtils.isEmpty(t.remarks)) {
                    holder.getView<TextView>(R.id.tvFirstName).text =
                        t.remarks!![0].toString()
                    holder.getView<TextView>(R.id.tvName).text = t.remarks.toString()
                } else {
                    holder.getView<TextView>(R.id.tvFirstName).text =
                        t.customer_name?.firstOrNull()?.toString() ?: ""
                    holder.getView<TextView>(R.id.tvName).text = t.customer_name.toString()
                }

            }).itemClick<User> { data, _, position ->
            data[position].isChecked = !data[position].isChecked
            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
