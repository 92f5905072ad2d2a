/*
 * Click handler for a home image: when the current user has both an im_group_id and an fdt_id
 * above zero, it opens FdtFragment inside FragContainerActivity under the image's image_name with
 * fdt_id as a string argument; otherwise it calls getCard() on the memberVM of the fragment held
 * by initData6.
 */
package com.garvefen.healthmgr.frag

import android.os.Bundle
import android.view.View
import com.garvefen.common.act.FragContainerActivity
import com.garvefen.common.frag.FdtFragment
import com.garvefen.common.vm.AppVm

class HomeImgClick(private val img: AppVm.HomeImg, private val initData6: HomeFragment.InitData6) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        // A null fdt_id is treated as 0, so it falls through to the else branch.
        if (AppVm.user.value?.im_group_id != null && (AppVm.user.value?.fdt_id ?: 0L) > 0) {
            FragContainerActivity.start(
                img.image_name!!,
                FdtFragment::class.java.name,
                Bundle().apply {
                    putString(
                        "fdt_id",
                        "${AppVm.user.value?.fdt_id}"
                    )
                }
            )
        } else {
            initData6.fragment.memberVM.getCard()
        }
    }
}
