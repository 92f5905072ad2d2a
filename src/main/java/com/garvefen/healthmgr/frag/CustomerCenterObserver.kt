/*
 * Observer that ignores each emitted value and asks AppSession to reload the customer center.
 */
package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer

import app.vm.coroutine.AppSession

/**
 * 首页未读数量
 */
object CustomerCenterObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        AppSession.loadCustomerCenter()
    }
}
