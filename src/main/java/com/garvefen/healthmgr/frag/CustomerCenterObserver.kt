package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer

import com.garvefen.common.vm.AppVm

/**
 * 首页未读数量
 */
object CustomerCenterObserver : Observer<Any?> {
    /**
     * Any event, whatever its value, reloads the customer center data.
     */
    override fun onChanged(t: Any?) {
        AppVm.getCustomerCenter()
    }
}
