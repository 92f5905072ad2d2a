/*
 * Lists official messages stored locally per user and refreshes them on SystemMessage events. The
 * list is read through NoSQLUtils under a key built from the current user id (0 when no user is
 * loaded). initView and the event observer toggle the empty view and background the same way. The
 * observer also zeroes the stored unread count before pushing the reloaded list into the adapter
 * that initView set up.
 */
package com.garvefen.common.act

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.R
import com.garvefen.common.Util
import com.garvefen.common.adapter.OfficialMessageAdapter
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.putInt
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.updateData
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.util.NoSQLUtils
import com.garvefen.common.vm.AppVm
import kotlinx.android.synthetic.main.activity_official_message.*

class OfficialMessageActivity : TitleBarActivity() {

    override fun getBodyLayout(): Int = R.layout.activity_official_message

    override fun initView() {
        super.initView()
        titleBar().setup(title = "消息中心")
        titleBar().setBottomLine(0)
        findViewById<View>(R.id.titleDivider).gone()
        tvAppoint.click {
            // Without a loaded config or its service_tel, the tap only shows a toast and dials nothing.
            val tel = AppVm.config.value?.service_tel ?: kotlin.run { ToastUtils.showShort("电话获取失败");return@click }
            Util.callWithPermission(this, tel)
        }
        val userId = AppVm.user.value?.customer_id ?: 0L
        val messageList = NoSQLUtils.getOfficialMessageList("${userId}_uid_key_official_message_time_")
        // A null or empty list shows the empty view on white; otherwise the list sits on a light
        // tinted background.
        if (messageList.isNullOrEmpty()){
            ll_official_message_empty.visible()
            rl_bg.setBackgroundColor(Color.WHITE)
        }else{
            ll_official_message_empty.gone()
            rl_bg.setBackgroundColor(Color.parseColor("#F9FAFE"))
        }
        // Item animations are off, so replacing the list through updateData redraws rows without
        // change animations.
        rv_official_message.itemAnimator = null
        rv_official_message.vertical().adapter = OfficialMessageAdapter(messageList)
    }

    override fun initData() {
        // The payload is cast to Boolean: true is ignored and only false reloads the list, and a
        // non-Boolean payload would throw.
        LiveEventBus.get("SystemMessage").observe(this, Observer {
            if (it as Boolean) return@Observer
            val userId = AppVm.user.value?.customer_id ?: 0L
            // The count key joins the user id and its suffix directly, unlike the list key, which
            // adds an underscore between them.
            sp().putInt("${userId}official_message_num", 0)
            val messageList = NoSQLUtils.getOfficialMessageList("${userId}_uid_key_official_message_time_")
            if (messageList.isNullOrEmpty()){
                ll_official_message_empty.visible()
                rl_bg.setBackgroundColor(Color.WHITE)
            }else{
                ll_official_message_empty.gone()
                rl_bg.setBackgroundColor(Color.parseColor("#F9FAFE"))
            }
            rv_official_message.updateData(messageList)
        })
    }
}
