/*
 * Shows PrPopup at most once per calendar day by comparing today's date string with the one saved
 * under last_pr_time.
 */
package com.garvefen.healthmgr.global

import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.lxj.xpopup.XPopup
import com.garvefen.common.androidktx.core.putString
import com.garvefen.common.androidktx.core.sp
import com.garvefen.healthmgr.widget.PrPopup
import java.util.Date

object PrManager {
    fun showPr(context: Context) {
        val currentTime = TimeUtils.date2String(Date(), "yyyy-MM-dd")
        val localTime = sp().getString("last_pr_time", null)
        // A missing, empty or differing stored day string shows the popup, while an equal one
        // skips it.
        if (localTime.isNullOrEmpty() || localTime != currentTime) {
            XPopup.Builder(context).asCustom(
                PrPopup(context)
            ).show()
            sp().putString("last_pr_time", currentTime)
        }

    }
}
