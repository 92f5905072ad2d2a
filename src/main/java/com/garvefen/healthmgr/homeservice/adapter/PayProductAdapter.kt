/*
 * Binds each SimpleGoodsBean to one product row of a payment list, called by BaseQuickAdapter for
 * every visible position. The bean's style sets the divider's top margin and visibility and the
 * container's rounded corners. The list size decides whether the checkbox and price are shown and
 * where the info text is anchored. The info line shows the remark when there is one, and otherwise
 * a text built from productName and num.
 */
package com.garvefen.healthmgr.homeservice.adapter

import app.support.priceText
import com.blankj.utilcode.util.ConvertUtils
import com.garvefen.common.androidktx.core.dp2px
import com.garvefen.common.androidktx.core.load
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean

class PayProductAdapter(layoutResId: Int = R.layout.mall_pay_item_product_list,
                        data: MutableList<SimpleGoodsBean>) :
    BaseQuickAdapter<SimpleGoodsBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, bean: SimpleGoodsBean) {
        val container = holder.getView<QMUIRelativeLayout>(R.id.container)
        val divider = holder.getView<View>(R.id.divider)
        val lp = divider.layoutParams as RelativeLayout.LayoutParams
        // Only styles 0 to 3 are handled. With any other value, a recycled row keeps whatever
        // margin, divider visibility and radius its previous item left behind.
        when (bean.style) {
            0 -> {
                lp.topMargin = ConvertUtils.dp2px(12f)
                divider.visibility = View.VISIBLE
                // Re-applies the radius only when the radius or the side flag changed
                val radius = ConvertUtils.dp2px(10f)
                val helper = container
                if (helper.radius != radius || 3 != helper.hideRadiusSide) {
                    // The current shadow elevation and alpha are passed back unchanged, so only
                    // the radius and the hidden-side argument change.
                    helper.setRadiusAndShadow(radius, 3, helper.shadowElevation, helper.shadowAlpha)
                }
            }
            1 -> {
                lp.topMargin = ConvertUtils.dp2px(12f)
                divider.visibility = View.VISIBLE
            }
            2 -> {
                lp.topMargin = ConvertUtils.dp2px(16f)
                // Re-applies the radius only when the radius or the side flag changed
                val radius = (context).dp2px(10f)
                val helper = container
                if (helper.radius != radius || 1 != helper.hideRadiusSide) {
                    helper.setRadiusAndShadow(radius, 1, helper.shadowElevation, helper.shadowAlpha)
                }
                divider.visibility = View.INVISIBLE
            }
            3 -> {
                lp.topMargin = ConvertUtils.dp2px(16f)
                divider.visibility = View.INVISIBLE
                container.setRadius(ConvertUtils.dp2px(10f))
            }
        }
        // The params are assigned back to the view so that the changed topMargin is applied to the
        // divider.
        divider.layoutParams = lp

        if (bean.checked) {
            holder.setImageResource(
                R.id.check_box, R.drawable.common_ic_batch_select_check_selected)
        } else {
            holder.setImageResource(
                R.id.check_box, R.drawable.common_ic_batch_select_check_normal)
        }
        (holder.getView<ImageView>(R.id.image)).load(bean.headPicture, 0, 0, false, false, 0, false, false)
        holder.setText(R.id.name, bean.commodityName)

        // When the list holds exactly one item, both the checkbox and the price are removed from
        // the layout, and they are shown again for lists of any other size.
        holder.setGone(R.id.check_box, data.size == 1)
        holder.setGone(R.id.price, data.size == 1)

        val infoLp = holder.getView<TextView>(R.id.info).layoutParams as RelativeLayout.LayoutParams
        // The same single-item test anchors the info text to the image bottom, because the price
        // it otherwise sits above is gone.
        if (data.size == 1)
            infoLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image)
        else
            infoLp.addRule(RelativeLayout.ABOVE, R.id.price)
        holder.getView<TextView>(R.id.info).layoutParams = infoLp
        // Example: with a null or empty remark, productName "Kit" and num 2, the text reads
        // "含Kit*2".
        if (bean.remark.isNullOrEmpty()) {
            holder.setText(R.id.info, buildString {
                append('含')
                append(bean.productName)
                append('*')
                append(bean.num)
            })
        } else {
            holder.setText(R.id.info, bean.remark)
        }

        // The price is shown as a yuan sign followed by presentPrice formatted by priceText.
        holder.setText(R.id.price, "¥${priceText(bean.presentPrice)}")
    }
}
