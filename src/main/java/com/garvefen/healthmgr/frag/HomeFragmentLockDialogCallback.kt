/*
 * Dialog callback whose OK opens the buy-service screen titled for membership with 4 and true;
 * cancel and left do nothing.
 */
package com.garvefen.healthmgr.frag

import com.garvefen.common.util.MDialog
import com.garvefen.healthmgr.act.BuyServiceActivity

class HomeFragmentLockDialogCallback : MDialog.MDialogCallBack {
    override fun onOk() {
        BuyServiceActivity.start("申请会员", 4, true)
    }

    override fun onCancel() {
    }

    override fun onLeft() {
    }
}
