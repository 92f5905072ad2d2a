package com.garvefen.healthmgr.frag

import android.view.View
import com.garvefen.common.act.WebNewActivity
import com.garvefen.common.vm.AppVm

/**
 * Opens the image's link in WebNewActivity, using image_name as the title.
 */
class WebNewImgClick6(private val img: AppVm.HomeImg) : (View) -> Unit {
    override fun invoke(p1: View) {
        WebNewActivity.start(img.image_name, link_url = img.link_url)
    }
}
