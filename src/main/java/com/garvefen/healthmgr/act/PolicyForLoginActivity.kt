/*
 * Blocks the login flow with a policy consent dialog until the user has waited five seconds. Two
 * tappable spans at the end of the content text open TextActivity with the user agreement or the
 * privacy policy from AppSession's config. The read button stays inert until countDown sets
 * isRead, and only then does it finish the screen. The close button tears down every activity and
 * exits the process. Back presses are ignored.
 */
package com.garvefen.healthmgr.act

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.garvefen.common.App
import com.garvefen.common.act.TextActivity
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.clickSpan
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.util.DirManager
import com.garvefen.common.androidktx.widget.ShapeTextView
import app.vm.coroutine.AppSession
import com.garvefen.healthmgr.R
import kotlin.ranges.IntRange

class PolicyForLoginActivity : AdaptActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_policy_for_login
    }

    override fun initData() {

    }

    /**
     * The read button checks this flag, and only countDown sets it.
     */
    var isRead = false
    override fun initView() {

        // The span positions are counted back from the end of the text. With a text length of 100,
        // this span covers 87 to 93 and the privacy span covers 94 to 100.
        findViewById<TextView>(R.id.tv_content_xy).clickSpan(range = IntRange(findViewById<ShapeTextView>(R.id.tv_content_xy).length() - 13, findViewById<ShapeTextView>(R.id.tv_content_xy).text.length - 7), color = Color.parseColor("#1C71AE")) {
            val intent = Intent(this, TextActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(arrayOf("title" to "用户协议", "text" to AppSession.configInfoData.value?.protocol_user_agreement).toBundle()!!)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_content_xy).clickSpan(range = IntRange(this.findViewById<ShapeTextView>(R.id.tv_content_xy).length() - 6, this.findViewById<ShapeTextView>(R.id.tv_content_xy).length()), color = Color.parseColor("#1C71AE")) {
            val intent = Intent(this, TextActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(arrayOf("title" to "隐私政策", "text" to AppSession.configInfoData.value?.protocol_privacy_policy).toBundle()!!)
            startActivity(intent)
        }

        // Finishes every activity with fade animations and then ends the process, so declining
        // leaves nothing running.
        findViewById<ShapeTextView>(R.id.tv_close).click {
            ActivityUtils.finishAllActivities(R.anim.alpha_in, R.anim.alpha_out)
            finish()
            System.exit(0)
        }

        findViewById<ShapeTextView>(R.id.tv_read).click {
            if (isRead){
                finish()
            }
        }

        // The label shows the starting count of 5 before the first tick.
        findViewById<ShapeTextView>(R.id.tv_read).text = "请阅读($cnt)"

        countDown()

        DirManager.init(App.context)

    }

    private var isRun = true

    private var cnt = 5

    /**
     * Each tick runs one second after the last. From a count of 5 the count reaches 0 after five
     * seconds, and then the button unlocks and turns blue. A tick that fires after onDestroy still
     * decrements the count but neither unlocks nor reschedules.
     */
    private fun countDown(){
        findViewById<ShapeTextView>(R.id.tv_read).postDelayed(object : Runnable {

            override fun run() {
                cnt -= 1
                findViewById<ShapeTextView>(R.id.tv_read).text ="请阅读($cnt)"
                if (cnt <= 0 && isRun){
                    isRead = true
                    findViewById<ShapeTextView>(R.id.tv_read).text ="同意并继续"
                    findViewById<ShapeTextView>(R.id.tv_read).setMSolid(Color.parseColor("#1C71AE"))
                }else{
                    if (isRun) countDown()
                }
            } },1000)
    }

    override fun onDestroy() {
        isRun = false
        super.onDestroy()
    }

    /**
     * This is left empty so the only ways out are the read and close buttons.
     */
    override fun onBackPressed() {
    }
}
