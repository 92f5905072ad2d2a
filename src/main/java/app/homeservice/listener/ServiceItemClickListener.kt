/*
 * Routes a tapped service item by its type. Type 1 opens the service-introduction screen with the
 * product id. Type 2 opens a chat with the item's group, the user's nowId and the product id. Type
 * 3 opens a chat whose group, customer and team extras are packed from string pairs. Each handled
 * type first records the same tracking event, and any other type does nothing.
 */
package app.homeservice.listener

import com.garvefen.common.androidktx.core.toBundle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.vm.coroutine.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.garvefen.common.act.ChatActivity
import com.garvefen.healthmgr.bean.ServiceProBean
import com.garvefen.healthmgr.homeservice.act.AllServiceActivity
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment

class ServiceItemClickListener(private val activity: AllServiceActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ServiceProBean
        when (item.type) {
            1 -> {
                AppSession.trackBuriedPoint("more_service_item_click", 2, "home_service_page")
                Bundle().let {
                    it.putInt("productId", item.productId)
                    activity.startActivity(QMUIFragmentActivity.intentOf(activity,AppointServiceDetailActivity::class.java,
                        ServiceIntroduceFragment::class.java,it))
                }
            }
            2 -> {
                AppSession.trackBuriedPoint("more_service_item_click", 2, "home_service_page")
                Intent(activity, ChatActivity::class.java).let {
                    it.putExtra("group_id", item.imGroupId)
                    // If there is no user data, null.toString() gives the literal string "null"
                    // rather than leaving the extra out.
                    it.putExtra("member_id", AppSession.userData.value?.nowId.toString())
                    // term_id goes in as a Long, so it has to be read back as a long extra.
                    it.putExtra("term_id", item.productId.toLong())
                    activity.startActivity(it)
                }
            }
            3 -> {
                AppSession.trackBuriedPoint("more_service_item_click", 2, "home_service_page")
                // The group id is sent under both group_id and fdt_id. Every value is a string, so
                // a missing user turns the customer id and team name into "null".
                val extras = arrayOf("group_id" to item.imGroupId.toString(),
                        "fdt_id" to item.imGroupId.toString(),
                        "member_id" to AppSession.userData.value?.customer_id.toString(),
                        "group_name" to AppSession.userData.value?.teamName.toString())
                val intent = Intent(activity, ChatActivity::class.java)
                // An Intent is never an Activity, so the new-task flag is always added
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // toBundle's result is asserted non-null, so a null return throws before the chat
                // starts.
                intent.putExtras(extras.toBundle()!!)
                activity.startActivity(intent)
            }
        }
    }
}
