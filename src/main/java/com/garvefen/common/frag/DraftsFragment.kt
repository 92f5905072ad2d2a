/*
 * Lists the strings saved under "key_drafts" in NoSQLUtils, one per row, in a vertical list with
 * 1pt light-grey dividers. The list is built only once the lazy pager fragment loads its data.
 * Tapping a row posts that row's text on the "ActionSendCommonWord" event channel.
 */
package com.garvefen.common.frag

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.PagerLazyFragment
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.util.NoSQLUtils

class DraftsFragment : PagerLazyFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_drafts

    override fun initView() {

    }

    override fun initData() {
        val list = NoSQLUtils.getStringList("key_drafts")
        // With no saved drafts, the function returns before the RecyclerView is looked up, so it
        // gets no adapter.
        if (list.isNullOrEmpty()) {
            return
        }
        val cRv = requireView().findViewById<RecyclerView>(R.id.rvCommonWord)
        cRv.vertical()
            .divider(color = Color.parseColor("#f1f1f1"), size = AdaptScreenUtils.pt2Px(1f))
            .bindData(list, R.layout.adapter_common_word) { holder: ViewHolder, t: String, p: Int ->
                holder.getView<View>(R.id.ivEdit).gone()
                // The row layout's edit and delete icons are hidden, so only the text can be
                // tapped.
                holder.getView<View>(R.id.ivDel).gone()
                val tvContent = holder.getView<TextView>(R.id.tvContent)
                tvContent.text = t
                tvContent.click {
                    // Subscribers receive the draft text itself, as a String.
                    LiveEventBus.get("ActionSendCommonWord").post(t)
                }
            }
    }
}
