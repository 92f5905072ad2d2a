/*
 * Click handler for one banner item that opens WebNewActivity with the banner's title, redirect
 * value and thumbnail, with sharing taken from the adapter.
 */
package com.garvefen.healthmgr.frag

import android.view.View

import com.garvefen.common.act.WebNewActivity
import com.garvefen.common.bean.BannerBean

/**
 * 轮播图点击
 */
class BannerItemClick(private val adapter: HomeFragment.ImageAdapter, private val data: BannerBean?):(View)->Unit {
    override fun invoke(p1: View) {
        WebNewActivity.start(data?.bannerTitle,null,data?.redirectValue,data?.thumbUrl,null,adapter.isShare,false)
    }
}
