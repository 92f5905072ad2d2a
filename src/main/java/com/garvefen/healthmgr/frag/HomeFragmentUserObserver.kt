/*
 * Fills the home header from customer center data. It picks a default avatar by gender, starts a
 * Glide load of the head portrait into HomeFragmentAvatarTarget, and sets the greeting name and
 * available points.
 */
package com.garvefen.healthmgr.frag

import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.garvefen.common.App
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R

class HomeFragmentUserObserver(val fragment: HomeFragment) : Observer<AppVm.CustomerCenterData> {
    override fun onChanged(it: AppVm.CustomerCenterData?) {
        // 0.将用户数据初始化到页面
        // 1.头像显示
        val defaultAvatar = when (it?.self!!.gender) {
            2 -> R.mipmap.icon_new_wm
            else -> R.mipmap.icon_new_man
        }
        Glide.with(App.context).load(it?.self!!.head_portrait).into(HomeFragmentAvatarTarget(this, it, defaultAvatar))
        // 2.姓名显示
        fragment.requireView().findViewById<TextView>(R.id.tv_name).text = "${it?.self!!.customer_name}，您好"
        // 3.积分数值显示
        fragment.requireView().findViewById<ShapeTextView>(R.id.tv_score).text =
            "可用积分:${it?.self!!.total_score}"
    }
}
