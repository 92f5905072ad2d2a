/*
 * Makes product selection single-choice: a tap clears every selected RecommendProBean, marks the
 * tapped one, stores its commodityId as the fragment's productId and passes the bean to
 * bindRecommendPro.
 */
package app.recommend.dialog2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garvefen.healthmgr.recommend.bean.RecommendProBean
import com.garvefen.healthmgr.recommend.fragment.SuperRecommendFragment

class SuperRecommendItemClickListener(private val fragment: SuperRecommendFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //清空之前操作
        repeat(adapter.data.size) {
            adapter.data[it].let { what ->
                with(what as RecommendProBean) {
                    if (selected) {
                        selected = false
                        fragment.mAdapter.notifyItemChanged(it)
                    }
                }
            }
        }

        (adapter.data[position] as RecommendProBean).run {
            selected = true
            fragment.productId = commodityId
            fragment.mAdapter.notifyItemChanged(position)
            fragment.bindRecommendPro(this)
        }
    }

}
