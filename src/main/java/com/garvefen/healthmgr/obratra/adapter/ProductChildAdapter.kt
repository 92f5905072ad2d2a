/*
 * Binds each Commodity into a card of the horizontal strip that ProductAdapter builds for type-1
 * rows, showing the icon, subheading and headline. Only the end of the strip gets a 16dp right
 * margin.
 */
package com.garvefen.healthmgr.obratra.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.obratra.bean.Commodity
import com.garvefen.common.androidktx.core.dp

/**
 * layoutRes defaults to a fixed resource id, so callers need to pass only the data.
 */
class ProductChildAdapter(layoutRes: Int = 2131558978, data: MutableList<Commodity>) :
    BaseQuickAdapter<Commodity, BaseViewHolder>(layoutRes, data) {

    override fun convert(holder: BaseViewHolder, item: Commodity) {
        holder.getView<ImageView>(2131362508).let {
            it.load(item.icon)
        }
        holder.setText(2131362547, item.subheading)
        holder.setText(R.id.description, item.headline)
        val lp = holder.getView<CardView>(R.id.userItemCardView).layoutParams as ViewGroup.MarginLayoutParams
        // Cards are matched by commodityId, so any earlier commodity that shares the last one's id
        // also gets 16dp. Every other card is reset to 0 because cards are recycled.
        if (item.commodityId == this.data[this.data.lastIndex].commodityId) {
            lp.rightMargin = 16f.dp
        } else
            lp.rightMargin = 0

    }
}
