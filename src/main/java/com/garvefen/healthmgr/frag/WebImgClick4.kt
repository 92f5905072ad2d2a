/*
 * Click handler passing the HomeImg's image_name and link_url straight to WebActivity.start.
 */
package com.garvefen.healthmgr.frag

import android.view.View
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.bean.HomeImg

class WebImgClick4 (private val img: HomeImg) : (View) -> Unit {
    override fun invoke(p1: View) {
        WebActivity.start(img.image_name, img.link_url)
    }
}
