/*
 * Binds one commodity row of the card service list: it loads the thumbnail into the image and sets
 * the name and remark texts.
 */
package com.garvefen.healthmgr.vipcenter.fragment

import android.widget.ImageView
import android.widget.TextView

import com.garvefen.common.androidktx.core.load
import com.lxj.easyadapter.ViewHolder
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.vipcenter.bean.CategoryCommodity

/**
 * 权益列表商品
 */
object CommodityItemBinder : (ViewHolder, CategoryCommodity, Int) -> Unit {
    /**
     * CardContainServiceFrament passes this object to bindData as the binder for each row.
     */
    override fun invoke(holder: ViewHolder, item: CategoryCommodity, position: Int) {
        holder.getView<ImageView>(R.id.com_thumbnail).load(item.thumbnail)
        holder.getView<TextView>(R.id.commodityName).text=item.commodityName
        holder.getView<TextView>(R.id.remark).text=item.remark
    }
}
