/*
 * Dialog callback that opens BuyServiceActivity on OK with fixed arguments; the cancel and left
 * buttons do nothing.
 */
package com.garvefen.healthmgr.frag

import com.garvefen.common.util.MDialog
import com.garvefen.healthmgr.act.BuyServiceActivity

class BuyServiceDialogCallback : MDialog.MDialogCallBack {
    override fun onCancel() {

    }

    override fun onOk() {
        BuyServiceActivity.start("套餐升级及套餐续费", 5, true)
    }

    override fun onLeft() {

    }
}
