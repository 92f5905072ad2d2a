/*
 * Glide target for the home page head image view. If the download fails, it loads the gender-based
 * default avatar. If it succeeds, it loads the head portrait URL into the view again with a 10dp
 * corner radius. Both paths reach the view through the observer's fragment, so that fragment's
 * view must exist.
 */
package com.garvefen.healthmgr.frag

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garvefen.common.App
import com.garvefen.common.androidktx.core.load
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R

class HomeFragmentAvatarTarget(
    val observer: HomeFragmentUserObserver,
    val data: AppVm.CustomerCenterData?,
    val defaultAvatar: Int
) : SimpleTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        observer.fragment.requireView().findViewById<ImageView>(R.id.iv_head_img)
            .load(defaultAvatar, roundRadius = ConvertUtils.dp2px(10f))
    }

    /**
     * The delivered drawable is not used; the download only decides which branch runs.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        observer.fragment.requireView().findViewById<ImageView>(R.id.iv_head_img).load(
            data?.self!!.head_portrait, roundRadius = ConvertUtils.dp2px(10f
            )
        )
    }
}
