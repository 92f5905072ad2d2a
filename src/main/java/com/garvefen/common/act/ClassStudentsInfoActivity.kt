/*
 * Shows a student's member profile. initView reads the customer, term, team and order IDs from the
 * launching intent, sizes the title bar and wraps the screen in a StateLayout that starts in
 * loading state. initData fetches member info through MemberVM, which fills the name, card, number
 * and duration, and the term detail through ProjectVM, which fills the remarks and team rows and
 * wires their clicks. A SetRemarksInfo event for the same customer requests the term detail again,
 * which updates the remarks row; that handler uses projectVM, which only initData assigns.
 */
package com.garvefen.common.act

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.statelayout.StateLayout
import com.necer.utils.CalendarUtil
import com.garvefen.common.R
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.view.GradientColorTextView
import com.garvefen.common.view.GradientColorTextViewTwo
import com.garvefen.common.vm.MemberVM
import com.garvefen.common.vm.ProjectVM
import com.garvefen.common.course.act.ClassTeamActivity

//学员会员档案
class ClassStudentsInfoActivity : AdaptActivity() {
    /**
     * Each ID defaults to 0 when its extra is absent; customerId goes out as a string to
     * getMemberInfo and the chat screen, and is paired with termId for the detail request.
     */
    var customerId: Long = 0
    var termId: Long = 0
    var teamId: Long = 0
    var orderId: Long = 0

    /**
     * True only when the caller passes is_show_send_msg_btn; otherwise the send button keeps its
     * layout visibility.
     */
    var isShowSendMsgBtn = false

    /**
     * Sent as group_id to ChatActivity; stays empty when the extra is missing or empty.
     */
    var groupImId: String = ""

    lateinit var memberVM: MemberVM
    lateinit var projectVM: ProjectVM

    lateinit var stateLayout: StateLayout
    override fun getLayoutId() = R.layout.activity_class_students_info
    override fun initView() {
        BarUtils.setStatusBarLightMode(this, false)

        isShowSendMsgBtn = intent.getBooleanExtra("is_show_send_msg_btn", false)
        customerId = intent.getLongExtra("customerId", 0)
        termId = intent.getLongExtra("termId", 0)
        teamId = intent.getLongExtra("teamId", 0)
        orderId = intent.getLongExtra("orderId", 0)

        // isEmpty is true for both null and an empty string, so the non-null assertion in the else
        // branch never sees null.
        if (TextUtils.isEmpty(intent.getStringExtra("groupImId"))) {
            groupImId = ""
        } else {
            groupImId = intent.getStringExtra("groupImId")!!
        }

        // The same stateLayout is handed to memberVM.consumer.observeWithStateLayout in initData.
        stateLayout = StateLayout(this).wrap(this).showLoading()

        val fakeTitleBar = findViewById<View>(R.id.fakeTitleBar)
        val layoutParams = fakeTitleBar.layoutParams
        // If the status bar height lookup throws, 0 is used, which then selects the 30dp minimum
        // below.
        val stateHigh = try {
            BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val titleHigh = CalendarUtil.dp2px(this, 30).toInt()
        // Takes the larger of status bar height and 30dp: at density 3, titleHigh is 90, so a 72px
        // status bar gives 90 while a 100px one gives 100.
        layoutParams.height = if (stateHigh == 0 || stateHigh < titleHigh) {
            titleHigh
        } else {
            stateHigh
        }
        findViewById<View>(R.id.fakeTitleBar).layoutParams = layoutParams

        findViewById<TextView>(R.id.tv_title).text = "会员档案"

        findViewById<ImageView>(R.id.ivClose).click { finish() }

        if (isShowSendMsgBtn) {
            findViewById<ShapeTextView>(R.id.tv_send_msg).visible()
        }

        // The listener is attached even when the button stays hidden; it sends the group id, the
        // customer id as a string and the term id.
        findViewById<ShapeTextView>(R.id.tv_send_msg).click {
            val chatIntent = Intent(this@ClassStudentsInfoActivity, ChatActivity::class.java)
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            chatIntent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "group_id" to groupImId,
                    "member_id" to customerId.toString(),
                    "term_id" to termId
                ).toBundle()!!
            )
            startActivity(chatIntent)
        }


        //监听修改备注事件
        LiveEventBus.get<Any>("SetRemarksInfo").observe(this, Observer {
            // The payload is cast to String; only an event carrying this screen's customer id
            // triggers a reload.
            if (TextUtils.equals(customerId.toString(), it as String)) {
                projectVM.getProjectDoctorTermCustomerDetail(customerId,termId)
            }
        })
    }

    override fun initData() {
        memberVM = getVM(MemberVM::class.java)
        projectVM = getVM(ProjectVM::class.java)

        memberVM.consumer.observeWithStateLayout(this, stateLayout) {

            findViewById<GradientColorTextView>(R.id.tvName).text = it?.displayName ?: ""

            findViewById<GradientColorTextView>(R.id.tvCardName).text =
                it?.card_name ?: "暂无会员"

            // A missing customer code shows a fixed placeholder number instead.
            if (TextUtils.isEmpty(it.customer_code)) {
                findViewById<GradientColorTextViewTwo>(R.id.tv_card_num).text = "NO.000000000000"
            } else {
                findViewById<GradientColorTextViewTwo>(R.id.tv_card_num).text =
                    "NO." + it.customer_code
            }

            findViewById<TextView>(R.id.tvDuration).text = it?.cardDuration
            // A card_end earlier than now replaces the duration with the expired label; a null
            // card_end keeps cardDuration.
            if (it?.card_end != null && (TimeUtils.getNowDate().time > it?.card_end!!.time)) {
                findViewById<TextView>(R.id.tvDuration).text = "已过期"
            }
        }
        memberVM.getMemberInfo(customerId.toString())

        // Every emission rebinds both click listeners, so they pass the latest remarks and
        // showType.
        projectVM.projectDoctorTermCustomerDetailData.observe(this) { user ->
            if (user != null && user.showType == 1L && !TextUtils.isEmpty(user.remarks)) {
                findViewById<TextView>(R.id.tv_remarks).text = user.remarks
            } else {
                findViewById<TextView>(R.id.tv_remarks).text = ""
            }

            findViewById<LinearLayout>(R.id.ll_remarks).click {
                val remarksIntent = Intent(this@ClassStudentsInfoActivity, ChatRemarksActivity::class.java)
                remarksIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                remarksIntent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "orderId" to orderId,
                        "customerId" to customerId,
                        "remarks" to user.remarks,
                        "show_type" to user.showType
                    ).toBundle()!!
                )
                this@ClassStudentsInfoActivity.startActivity(remarksIntent)
            }

            findViewById<TextView>(R.id.tv_team_name).text = user.teamName
            findViewById<LinearLayout>(R.id.ll_team_name).click {
                val teamIntent = Intent(this@ClassStudentsInfoActivity, ClassTeamActivity::class.java)
                teamIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                teamIntent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "title" to "管理团队",
                        "teamId" to teamId
                    ).toBundle()!!
                )
                this@ClassStudentsInfoActivity.startActivity(teamIntent)
            }
        }

        // First load of the term detail; later loads come from the SetRemarksInfo handler.
        projectVM.getProjectDoctorTermCustomerDetail(customerId, termId)
    }
}
