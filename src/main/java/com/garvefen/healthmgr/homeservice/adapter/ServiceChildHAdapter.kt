/*
 * Binds HealthCheckBean items to health-check cards, setting each card's icon, headline and
 * subheading, and giving only the card matching the last item a 16dp right margin.
 */
package com.garvefen.healthmgr.homeservice.adapter

import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.androidktx.core.load
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.HealthCheckBean

class ServiceChildHAdapter(layoutResId: Int = R.layout.home_layout_item_health_checkcard, data: MutableList<HealthCheckBean>)
    : BaseQuickAdapter<HealthCheckBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, itemBean: HealthCheckBean) {
        (holder.getView<ImageView>(R.id.iv_icon)).load(itemBean.icon, 0, 0, false, false, 0, false, false)
        holder.setText(R.id.tv_headline, itemBean.headline)
        holder.setText(R.id.tv_subheading, itemBean.subheading)

        val fClRoot = holder.getView<QMUIFrameLayout>(R.id.fl_root)
        val lp = (fClRoot.layoutParams as ViewGroup.MarginLayoutParams)
        // The last card is found by comparing commodityId with the final element. Any earlier item
        // with the same id also gets the margin. The else branch resets a recycled holder's margin
        // to 0.
        if (itemBean.commodityId == data[data.size - 1].commodityId) {
            lp.rightMargin = ConvertUtils.dp2px(16f)
        } else {
            lp.rightMargin = 0
        }
    }
}
