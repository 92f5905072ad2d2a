package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer

import com.garvefen.common.act.WebNewActivity
import com.garvefen.healthmgr.vm.MemberVM

object MemberCardObserver : Observer<MemberVM.CardData>{
    override fun onChanged(data: MemberVM.CardData) {
        // Opens the page on every emitted value. Throws if servicePackageDesc is null.
        WebNewActivity.start("", url=data.servicePackageDesc!!.im_empty_url)
    }
}
