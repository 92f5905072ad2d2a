/*
 * Each emitted CardData calls WebNewActivity.start with App.getContext() and servicePackageDesc's
 * im_empty_url; a null servicePackageDesc throws before that call.
 */
package com.garvefen.healthmgr.frag

import androidx.lifecycle.Observer

import com.garvefen.common.act.WebNewActivity
import com.garvefen.common.App
import com.garvefen.healthmgr.bean.CardData

object MemberCardObserver : Observer<CardData>{
    override fun onChanged(data: CardData) {
        WebNewActivity.Companion.start(WebNewActivity.Companion, "", null, data.servicePackageDesc!!.im_empty_url, null, null, null, false, false, App.getContext(), 250)
    }
}
