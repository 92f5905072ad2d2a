/*
 * Upgrade-dialog callback for the service-project list. Confirming opens BuyServiceActivity, and
 * the other buttons do nothing.
 */
package com.garvefen.healthmgr.frag

import com.garvefen.common.util.MDialog
import com.garvefen.healthmgr.act.BuyServiceActivity

class ProjectItemVipCallback :MDialog.MDialogCallBack {
    override fun onOk() {
        BuyServiceActivity.start("\u5957\u9910\u5347\u7ea7\u53ca\u5957\u9910\u7eed\u8d39",5,true)
    }

    override fun onCancel() {
    }

    override fun onLeft() {
    }

}
