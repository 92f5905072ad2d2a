/*
 * Shows one of three guide images, chosen by the "pos" integer passed in the fragment arguments.
 */
package com.garvefen.common.frag

import android.widget.ImageView
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.BaseFragment

class GuideImgFragment : BaseFragment() {

    var pos: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_img
    }

    override fun initView() {
        // Missing arguments give 0, and initData relies on pos already being set here.
        pos = arguments?.getInt("pos", 0) ?: 0
    }

    override fun initData() {
        // Any pos outside 1 to 3, including the default 0, sets no image.
        when (pos) {
            1 -> requireView().findViewById<ImageView>(R.id.iv_img)
                .setImageResource(R.mipmap.bg_guide_one)
            2 -> requireView().findViewById<ImageView>(R.id.iv_img)
                .setImageResource(R.mipmap.bg_guide_two)
            3 -> requireView().findViewById<ImageView>(R.id.iv_img)
                .setImageResource(R.mipmap.bg_guide_three)
        }

    }
}
