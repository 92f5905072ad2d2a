/*
 * Shows the customer's existing services as a list of titled groups, each holding a nested list of
 * service items with an icon, a description and an optional remaining-use count. Setup sizes a top
 * spacer to the status bar and wires the close button. Data comes from the shared
 * ExistingServicesVM, whose LiveData is observed before the page request is fired, so the response
 * lands in the bound lists.
 */
package com.garvefen.healthmgr.act

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.necer.utils.CalendarUtil
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.invisible
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.blankj.utilcode.util.BarUtils
import com.garvefen.common.vm.ExistingServicesVM
import com.garvefen.healthmgr.R
import kotlinx.android.synthetic.main.activity_existing_services.*

class ExistingServicesActivity : AdaptActivity(){
    override fun getLayoutId(): Int {
        return R.layout.activity_existing_services
    }

    override fun initView() {
        val layoutParams = view_top.layoutParams
        // If reading the status bar height fails, the height falls back to 0, which then selects
        // the 25dp minimum.
        val statusBarHeight = try {
            BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        // the top spacer is never shorter than 25dp
        val c = 25
        val dp2px = CalendarUtil.dp2px(this@ExistingServicesActivity, c).toInt()
        // Example: at 3x density, 25dp is 75px, so a 72px status bar gives 75 while a 96px one
        // keeps 96.
        if (statusBarHeight == 0 || statusBarHeight < dp2px) {
            layoutParams.height = dp2px
        } else {
            layoutParams.height = statusBarHeight
        }
        view_top.layoutParams = layoutParams
        iv_close.click { finish() }
    }

    override fun initData() {
        // Observation is tied to this activity's lifecycle, so the shared LiveData stops
        // delivering once the activity is destroyed.
        ExistingServicesVM.customerServicePageData.observe(this, Observer {
            rv_list.vertical().bindData(it.list ?: arrayListOf(),R.layout.adapter_existing_services){
                holder,bean,_->
                holder.getView<TextView>(R.id.tv_title).text = bean.title
                // Null group or item lists are bound as empty lists.
                holder.getView<RecyclerView>(R.id.rv_list_child).vertical(4).bindData(bean.list ?: arrayListOf(),R.layout.adapter_existing_services_child){
                    holder,bean,_->
                    holder.getView<ImageView>(R.id.iv_icon).load(bean.icon)
                    holder.getView<TextView>(R.id.tv_title).text = bean.desc
                    // Only a showTimes of 1 shows the count: tv_num shows it, while tv_num_left
                    // gets the same text but stays invisible and still takes layout space. Any
                    // other value removes both labels.
                    if (bean.showTimes == 1){
                        holder.getView<View>(R.id.tv_num_left).invisible()
                        holder.getView<View>(R.id.tv_num).visible()
                        holder.getView<TextView>(R.id.tv_num_left).text = "余${bean.unusedTimes}次"
                        holder.getView<TextView>(R.id.tv_num).text = "余${bean.unusedTimes}次"
                    }else{
                        holder.getView<View>(R.id.tv_num_left).gone()
                        holder.getView<View>(R.id.tv_num).gone()
                    }
                }
            }
        })
        ExistingServicesVM.getCustomerServicePage()
    }
}
