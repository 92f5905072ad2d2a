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
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R

class CardBenefitActivity : TitleBarActivity() {
    /**
     * Dark title-bar mode, so the white title and back icon show on the primary-colour bar.
     */
    override fun isLightMode() = false
    override fun getBodyLayout() = R.layout.activity_card_benefit

    override fun initView() {
        super.initView()
        val bar = titleBar()
        bar.setupTitle("会员卡权益", Color.WHITE)
        bar.setBackgroundColor(bar.color(R.color.colorPrimary))
        titleBar().setupLeftImage(R.mipmap.ic_back_white)
        hideTitleDivider()
        setStatusBarColor(color(R.color.colorPrimary))
        // With no user loaded, the name is blank and the avatar shows the default placeholder.
        findViewById<TextView>(R.id.tvName).text = AppVm.user.value?.customer_name
        findViewById<ImageView>(R.id.ivAvatar).load(AppVm.user.value?.head_portrait, placeholder = R.mipmap.ic_default_avatar, isCircle = true)

        // Flexbox lays the tags out in rows, starting at the left, and wraps onto new lines
        // instead of scrolling.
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
