/*
 * Binds each RecommendProBean into a tile for a BaseQuickAdapter list. It loads the thumbnail into
 * the image, sizes the tile from the screen width and shows the commodity name. The bean's
 * selected flag chooses one of two colour sets for the tile border and the name label, so a change
 * of selection shows only once the item is bound again.
 */
package com.garvefen.healthmgr.recommend.adapter

import com.blankj.utilcode.util.ScreenUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.recommend.bean.RecommendProBean

class RecommendProAdapter(layoutResId: Int = R.layout.recommend_pro_adapter_item, data: MutableList<RecommendProBean>) :
    BaseQuickAdapter<RecommendProBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RecommendProBean) {
        var bean = item
        val layout = holder.getView<QMUIRelativeLayout>(R.id.item_recommend_pro_layout)
        val img = holder.getView<ImageView>(R.id.item_recommend_pro_img)
        img.load(bean.thumbnail)
        // Item size scales with the screen width
        val layoutParams = layout.layoutParams as ViewGroup.LayoutParams
        // For example, a 1080-pixel-wide screen gives a tile 340 wide by 255 high, because toInt
        // drops the fractions of 340.2 and 255.96.
        layoutParams.width = (ScreenUtils.getScreenWidth()*0.315).toInt()
        layoutParams.height = (ScreenUtils.getScreenWidth()*0.237).toInt()
        layout.layoutParams = layoutParams
        val tv = holder.getView<TextView>(R.id.item_recommend_pro_tv)
        // Both branches set the border, the label background and the text colour, so a recycled
        // holder never keeps the styling of its previous item.
        if (bean.selected){
            layout.setBorderColor(context.resources.getColor(R.color.qmui_config_color_blue))
            tv.background = context.resources.getDrawable(R.color.qmui_config_color_blue)
            tv.setTextColor(context.resources.getColor(R.color.white))
        }else{
            layout.setBorderColor(context.resources.getColor(R.color.hms_F2F1F3))
            tv.background = context.resources.getDrawable(R.color.hms_F2F1F3)
            tv.setTextColor(context.resources.getColor(R.color.hms_DCDCDC))
        }
        tv.text = bean.commodityName
    }

}
