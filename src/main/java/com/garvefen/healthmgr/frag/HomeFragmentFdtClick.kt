/*
 * Click handler that opens FdtActivity with the current user's fdt_id and type 1.
 */
package com.garvefen.healthmgr.frag

import android.os.Bundle
import android.view.View
import com.garvefen.common.act.FdtActivity
import com.garvefen.common.vm.AppVm

/**
 * 点击跳转FdtActivity
 */
object HomeFragmentFdtClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        Bundle().apply {
            // With no user or no fdt_id, calling toString on the null gives the text "null".
            putString("fdt_id", AppVm.user.value?.fdt_id.toString())
            putInt("type", 1)
        }.run {
            FdtActivity.start(this)
        }
    }
}
