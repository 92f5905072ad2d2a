/*
 * Click handler that opens WebNewActivity with the image's image_name and link_url, using the
 * clicked view's context and otherwise fixed arguments.
 */
package com.garvefen.healthmgr.frag

import android.view.View
import com.garvefen.common.act.WebNewActivity
import com.garvefen.common.bean.HomeImg

class WebNewImgClick5(private val img: HomeImg) : (View) -> Unit {
    override fun invoke(p1: View) {
        WebNewActivity.Companion.start(WebNewActivity.Companion, img.image_name, null, img.link_url, null, null, null, false, false, p1.context, 250)
    }
}
