/*
 * Binds a mixed list of ProductBean rows, choosing the layout and the binding by each bean's
 * itemType. Type 1 nests a horizontal ProductChildAdapter over the bean's commodity list. Type 4
 * shows one commodity, and its side margins follow the commodity's right flag. Type 5 runs a
 * looping Banner through ShopBannerAdapter. Rows are recycled, so any view state set here carries
 * over to the next bean bound into the same row unless a branch overwrites it.
 */
package com.garvefen.healthmgr.obratra.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.onClickWithView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.common.androidktx.core.load
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.garvefen.healthmgr.R
import app.obratra.click.ProductItemClick
import com.garvefen.healthmgr.obratra.bean.ProductBean
import com.garvefen.healthmgr.obratra.bean.ShopBanner
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.garvefen.common.androidktx.core.dp

class ProductAdapter(data: MutableList<ProductBean>) :
    BaseMultiItemQuickAdapter<ProductBean, BaseViewHolder>(data) {


    // item types: 1 commodity list, 2 text, 3 title image, 4 commodity, 5 banner
    init {
        // Each addItemType call pairs an itemType value with the layout resource the library
        // inflates for rows of that type.
        addItemType(5, 2131559049)
        addItemType(2, 2131559053)
        addItemType(1, 2131559051)
        addItemType(3, 2131559052)
        addItemType(4, 2131559050)
    }


    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        when (item.itemType) {
            1 -> {
                holder.getView<RecyclerView>(R.id.recycler).let {
                    // A new layout manager and child adapter are built on every bind, so a
                    // recycled row never keeps the previous bean's commodities; a null
                    // commodityList gives an empty strip.
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    it.adapter =
                        ProductChildAdapter(data = item.commodityList ?: mutableListOf()).also { adapter ->
                            adapter.setOnItemClickListener { _, _, _ ->
                            }
                        }
                }
            }
            2 -> {
                holder.setText(R.id.text, item.name)
            }
            4 -> {
                // loads the image url with the default options
                holder.getView<ImageView>(R.id.image).let {
                    it.load(item.commodity?.icon)
                }

                val layout = holder.getView<QMUILinearLayout>(R.id.layout_product)
                val lp = layout.layoutParams as FrameLayout.LayoutParams
                // Only a non-null commodity with right set to true gets left 8dp and right 16dp; a
                // null commodity or right false gets 16dp and 8dp. Both margins are set in each
                // case, so a recycled row never keeps the old side.
                if (item.commodity?.right == true) {
                    lp.leftMargin = 8f.dp
                    lp.rightMargin = 16f.dp
                } else {
                    lp.leftMargin = 16f.dp
                    lp.rightMargin = 8f.dp
                }
                // Assigning the params back makes the view apply the changed margins.
                layout.layoutParams = lp
                holder.setText(R.id.title, item.commodity?.subheading)
                holder.setText(R.id.title2, item.commodity?.headline)
                // The click handler receives this adapter and the bound bean.
                layout.onClickWithView(ProductItemClick(this, item))
            }
            3 -> {
                holder.getView<ImageView>(R.id.imgIcon).let {
                    it.load(item.titleImg)
                }

            }
            5 -> {
                val banner = holder.getView<Banner<ShopBanner, ShopBannerAdapter>>(R.id.banner)
                // Only an explicit false adds the 32dp top margin; true or null leaves whatever
                // top margin the possibly recycled banner already has.
                if (item.bannerTop == false) {
                    val lp = banner.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = 32f.dp
                    banner.layoutParams = lp
                }
                // A new ShopBannerAdapter over bannerList is set on each bind, with a loop time of
                // 3000 and a rectangle indicator.
                banner.setAdapter(ShopBannerAdapter(item.bannerList))
                    .setLoopTime(3000)
                    .setIndicator(RectangleIndicator(context))

                banner.setOnBannerListener(object : OnBannerListener<ShopBanner> {
                    override fun OnBannerClick(data: ShopBanner?, position: Int) {

                    }
                })
            }
        }
    }
}
