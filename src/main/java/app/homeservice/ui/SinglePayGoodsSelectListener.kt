/*
 * Keeps at most one SimpleGoodsBean checked in SinglePayFragment's goods list, records it as
 * fragment.goodsBean and shows its price, prefixed with ¥, in the footer.
 */
package app.homeservice.ui

import app.support.priceText
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean
import com.garvefen.healthmgr.homeservice.fragment.SinglePayFragment

/** SinglePayFragment 的商品单选点击监听. */
internal class SinglePayGoodsSelectListener(
    private val fragment: SinglePayFragment,
) : OnItemClickListener {

    /**
     * The click switches selection only when some other item was checked. For example, with item 1
     * checked, clicking item 3 unchecks 1 and selects 3. With nothing checked, or when clicking
     * the item that is already checked, needUpdate stays false and nothing changes.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        var needUpdate = false
        adapter.data.forEachIndexed { indexch, any ->
            if ((any as SimpleGoodsBean).checked && i != indexch) {
                any.checked = false
                fragment.adapter.notifyDataSetChanged()
                needUpdate = true
            }
        }
        if (needUpdate) {
            fragment.goodsBean = adapter.data[i] as SimpleGoodsBean
            (adapter.data[i] as SimpleGoodsBean).checked = true
            fragment.adapter.notifyDataSetChanged()
            fragment.footerView.findViewById<TextView>(R.id.tv_money).text =
                    "¥${priceText((adapter.data[i] as SimpleGoodsBean).presentPrice)}"
        }
    }
}
