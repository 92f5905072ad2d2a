/*
 * Sets up a dark membership-card benefits screen with a white title and back icon on a
 * primary-colored title bar, and a status bar in the same color. It fills in the signed-in user's
 * name and round avatar from AppSession, and gives the tag list a wrapping flexbox layout.
 */
package com.garvefen.healthmgr.act

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garvefen.common.androidktx.core.color
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.base.TitleBarActivity
import app.vm.coroutine.AppSession
import com.garvefen.healthmgr.R

class CardBenefitActivity : TitleBarActivity() {
    override fun isLightMode() = false
    override fun getContentLayoutId() = R.layout.activity_card_benefit

    override fun initView() {
        super.initView()
        val bar = titleBar
        bar.setTitle("会员卡权益"); bar.setTitleColor(Color.WHITE)
        bar.setBackgroundColor(bar.color(R.color.colorPrimary))
        titleBar.setLeftImage(R.mipmap.ic_back_white)
        hideTitleDivider()
        setStatusBarColor(color(R.color.colorPrimary))
        // Both views read AppSession.userData's value only once here, so later changes to the user
        // data are not shown.
        findViewById<TextView>(R.id.tvName).text = AppSession.userData.value?.customer_name
        findViewById<ImageView>(R.id.ivAvatar).load(AppSession.userData.value?.head_portrait, placeholder = R.mipmap.ic_default_avatar, isCircle = true)

        // Tags run left to right, wrap onto new lines when a line fills, and are centred
        // vertically within each line.
        var manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        findViewById<RecyclerView>(R.id.rvTag).apply {
            layoutManager = manager
        }
        
    }

    override fun initData() {
    }
}
