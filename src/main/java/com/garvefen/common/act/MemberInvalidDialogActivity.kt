/*
 * Shows a transparent full-screen activity whose only content is a tip dialog about the user's
 * membership state, with the message picked by an integer type passed through the intent extras.
 * The start method packs the type and an expiry date into extras, and init reads them, builds the
 * title, HTML-tagged message and button labels, and hands them to MDialog.tip. The dialog
 * callbacks then act on the same type: calling the service phone, opening a purchase screen in
 * another package, logging out, or closing activities. The back key is ignored, so the screen
 * closes only through those callbacks or a purchase-success event.
 */
package com.garvefen.common.act

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.Util
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.util.GlobalParams
import com.garvefen.common.util.MDialog
import app.vm.coroutine.AppSession

class MemberInvalidDialogActivity : AppCompatActivity() {
    companion object {
        /**
         * @param pass_date 过期日
         * @param type 信息类型[1.暂停 2.无效 3.过期 4.嘉宾即将到期 5.普通用户 6.升级成功]
         */
        fun start(activity: Activity, type: Int, pass_date: String) {
            // FLAG_ACTIVITY_NEW_TASK is added on every call, and the pair array is turned into a
            // Bundle that is force-unwrapped with !!.
            activity.startActivity(Intent(activity, MemberInvalidDialogActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(arrayOf(
                    "type" to type,
                    "pass_date" to pass_date
                ).toBundle()!!)
            })
            // Called right after startActivity so the fade animations apply to this transition
            // instead of the default slide.
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before init, because init reads getIntent(); without it a reused
        // instance would rebuild the dialog from the first launch's extras.
        setIntent(intent)
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_invalid)
        init()
    }

    fun init() {
        // Sets status bar icons to light mode off and paints the bar transparent, so the dialog
        // sits over the underlying screen.
        BarUtils.setStatusBarLightMode(this, false)
        //透明底色
        BarUtils.setStatusBarColor(this, 0).setBackgroundResource(android.R.color.transparent)
        var hint = false
        // A missing type defaults to 0, which matches no branch, so content stays empty and no
        // dialog appears.
        val type = intent.getIntExtra("type", 0)
        // A null date becomes an empty string and only affects the type 3 message.
        val pass_date = intent.getStringExtra("pass_date") ?: ""
        var title = ""
        var content = ""
        var leftBtn = ""
        var rightBtn = ""

        // Each branch sets all of its texts. Types 4, 5 and 6 leave leftBtn empty, hint is true
        // only for 4 and 5, and type 6 keeps the initial false.
        when (type) {
            1 -> {
                title = "温馨提示"
                content = "您的服务已暂停，如有任何疑问，请拨打我们的客服电话"
                leftBtn = "我知道了"
                rightBtn = "拨打电话"
                hint = false
            }
            2 -> {
                title = "温馨提示"
                content = "您的服务已无效，如有任何疑问，请拨打我们的客服电话"
                leftBtn = "退出"
                rightBtn = "拨打电话"
                hint = false
            }
            3 -> {
                title = "温馨提示"
                // The expiry date is wrapped in a red font tag, so the message is built as HTML
                // markup.
                content = "您的会员卡已于<font color=\"red\">${pass_date}</font>过期，如有任何疑问，请拨打我们的客服电话"
                leftBtn = "我知道了"
                rightBtn = "拨打电话"
                hint = false
            }
            4 -> {
                title = "尊敬的嘉宾您好"
                content = "您的嘉宾服务即将到期，诚挚期待您感受更多会员服务，选择心仪的服务，开启品质健康生活！"
                rightBtn = "成为会员"
                hint = true
            }
            5 -> {
                title = "尊敬的用户"
                // Config is read once here. If it is null or has no service_tel, the link is not
                // appended and GlobalParams.serviceTel keeps its previous value.
                val config = AppSession.configData.value
                content = "您需要成为橙杏的会员才可以享受服务，<br/>如需其它帮助，请拨打会员专线："
                val servicetel = config?.service_tel ?: ""
                if (!servicetel.isNullOrEmpty()) {
                    // Stores the number globally, where other code can read it after the link is
                    // tapped.
                    GlobalParams.serviceTel = servicetel
                    content += "<br/><a href=http://www.service_tel.com>$servicetel</a>"
                }
                rightBtn = "升级会员"
                hint = true
            }
            6 -> {
                title = "恭喜 尊敬的用户"
                val config = AppSession.configData.value
                content = "您已经成功升级橙杏会员。<br/>您的专属健康顾问正在为您做服务开启前的准备，请您耐心等待！<br/>如您有任何健康服务需求，请您拨打会员专线："
                val servicetel = config?.service_tel ?: ""
                if (!servicetel.isNullOrEmpty()) {
                    GlobalParams.serviceTel = servicetel
                    content += "<a href=http://www.service_tel.com>$servicetel</a>"
                }
                rightBtn = "好的"
            }
        }

        // Content is empty only for types outside 1–6, so those show a blank screen that the back
        // key cannot close.
        if (content.isNotEmpty()) {
            MDialog.tip(
                this@MemberInvalidDialogActivity,
                title,
                content,
                leftBtn,
                rightBtn,
                hint,
                object : MDialog.MDialogCallBack {
                    override fun onOk() {
                        when (type) {
                            1, 2, 3 -> {
                                // Config is read again at click time, so it may have loaded since
                                // init. A null config shows a toast and returns without calling.
                                val config = AppSession.configData.value
                                if (config == null) {
                                    ToastUtils.showShort("电话获取失败")
                                    return
                                }

                                Util.callWithPermission(
                                    this@MemberInvalidDialogActivity,
                                    config.service_tel!!
                                )
                            }
                            4 -> {
                                // Explicit ComponentName into another package. This branch sends
                                // type 5 and its own title, while the type 5 case below sends type
                                // 2 with a different title.
                                startActivity(Intent().apply {
                                    component = ComponentName(
                                        "com.garvefen.healthmgr",
                                        "com.garvefen.healthmgr.act.BuyServiceActivity"
                                    )
                                    putExtra("title", "套餐升级及套餐续费")
                                    putExtra("type", 5)
                                    putExtra("isLogin", true)
                                })
                            }
                            //升级提醒
                            5 -> {
                                startActivity(Intent().apply {
                                    component = ComponentName(
                                        "com.garvefen.healthmgr",
                                        "com.garvefen.healthmgr.act.BuyServiceActivity"
                                    )
                                    putExtra("title", "申请会员")
                                    putExtra("type", 2)
                                    putExtra("isLogin", true)
                                })
                            }
                            6 -> {
                                //退出登录
                                AppSession.logout2()
                                App.appProxy?.enterLogin(false)
                            }
                        }
                    }

                    override fun onCancel() {
                        // Only types 4 and 5 react to cancel. Type 4 just closes this screen, and
                        // type 5 logs the user out.
                        when (type) {
                            //临近过期
                            4 -> {
                                this@MemberInvalidDialogActivity.finish()
                            }
                            //升级提醒
                            5 -> {
                                AppSession.logout2()
                                App.appProxy?.enterLogin(false)
                            }
                        }
                    }

                    override fun onLeft() {
                        when (type) {
                            //无效服务时关闭所有页面
                            2 -> {
                                ActivityUtils.finishAllActivities()
                            }
                        }
                    }
                })
        }

        val rl_all = findViewById<RelativeLayout>(R.id.rl_all)
        //消费点击事件，防止穿透
        rl_all.click2 {}
        // The observer is tied to this activity's lifecycle. When a "BuyServiceSucceed" event
        // arrives, the screen closes, which ends the type 4 and 5 flows after a purchase.
        LiveEventBus.get<Any>("BuyServiceSucceed").observe(this, Observer {
            finish()
        })
    }

    /**
     * The empty override with no super call means back never finishes this activity.
     */
    override fun onBackPressed() {
        //禁用返回键
    }
}
