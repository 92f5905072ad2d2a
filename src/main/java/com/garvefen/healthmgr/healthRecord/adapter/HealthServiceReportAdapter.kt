/*
 * Lists service reports grouped under titles. Type 0 rows show a location title, and type 1 rows
 * show a report's product name, service recipient and an unread hint icon. Only a title whose bean
 * has firstItem set gets a 16 dp top margin; later titles sit flush. Taps on the report body are
 * registered as child clicks, so the host handles them through the child click listener.
 */
package com.garvefen.healthmgr.healthRecord.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.garvefen.common.androidktx.core.dp
import com.garvefen.common.androidktx.core.sizeDrawable
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.healthRecord.bean.ServiceUiItemBean
import com.chad.library.adapter.base.module.LoadMoreModule

class HealthServiceReportAdapter(data: MutableList<ServiceUiItemBean>) :
        BaseMultiItemQuickAdapter<ServiceUiItemBean, BaseViewHolder>(data), LoadMoreModule {
    
    init {
        //标题
        addItemType(0, R.layout.adapter_lx_service_report_title)
        //项目
        addItemType(1, R.layout.adapter_lx_service_report_item)
        
        addChildClickViewIds(R.id.rl_report_item)
        
    }
    
    override fun convert(helper: BaseViewHolder, item: ServiceUiItemBean) {
        // itemBean is used only for type 1 rows, where it must be non-null.
        val itemBean = item.itemBean
        when (item.itemType) {
            0 -> {
                //标题
                val tv_title: TextView = helper.getView(R.id.tv_title)
                // The margin is set in both branches, so a recycled title row never keeps the
                // first title's 16 dp gap.
                tv_title.layoutParams = (tv_title.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    if (item.firstItem) {
                        topMargin = 16f.dp
                    } else {
                        topMargin = 0
                    }
                    
                }
                
                tv_title.sizeDrawable(12f.dp,
                                    leftDrawable = R.drawable.ic_location)
                tv_title.text = item.titleName
            }
            
            1 -> {
                
                
                //标题
                helper.setText(R.id.tv_product_name, itemBean!!.productName)
                // The hint icon is hidden when readFlag is 1 and shown for any other value.
                helper.setGone(
                        R.id.iv_hint_icon, itemBean!!.readFlag == 1)
                helper.setText(R.id.tv_user_typ, "服务对象：" + itemBean!!.userInformation)
                
            }
        }
        
    }
    
    
}
