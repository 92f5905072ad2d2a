/*
 * Handles taps on the service list built by HomeFragmentInitDataObserver. The upload entry opens
 * either the upload screen or the upload agreement confirmation, depending on a saved preference.
 * Any other item logs a page visit, clears its stored per-service entry if one exists, and opens
 * the service page in a web view.
 */
package com.garvefen.healthmgr.frag

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.act.UploadFileActivity
import com.garvefen.common.act.UploadFileConfirm
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.bean.ServiceItem
import com.garvefen.common.util.NoSQLUtils
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R

// 参数依次为 绑定的数据列表、viewHolder、Item位置
class HomeFragmentInitDataItemClick(private val observer: HomeFragmentInitDataObserver) : Function3<List<ServiceItem>,RecyclerView.ViewHolder, Int, Unit> {
    override fun invoke(data: List<ServiceItem>, holder: RecyclerView.ViewHolder, position: Int) {
        // The first item added by the observer is matched only by this name, so both places must
        // keep the same text.
        if (TextUtils.equals("上传资料", data[position].serviceName)) {
            // The default is false, so the confirmation page is shown until something stores true
            // under is_not_prompt.
            if (observer.fragment.sp().getBoolean("is_not_prompt", false)) {
                observer.fragment.startActivity<UploadFileActivity>()
            } else {
                observer.fragment.startActivity<UploadFileConfirm>("xy_type" to UploadFileConfirm.MATERIAL_UPLOAD_PROTOCOL_CUSTOMER_MY)
            }
        } else {
            data[position].serviceId.run {
                AppVm.logAdd(1, "2.4.0", "customer_service_page_$this")
                // Only a non-empty stored value triggers the deletion, list refresh and
                // SystemMessage broadcast; the web page opens either way.
                if (!TextUtils.isEmpty(NoSQLUtils.getString("key_service_id$this"))) {
                    NoSQLUtils.del("key_service_id$this")
                    //通知服务列表刷新
                    observer.fragment.requireView().findViewById<RecyclerView>(R.id.rvServices).adapter?.notifyDataSetChanged()
                    //直接通知SystemMessage更新数据
                    LiveEventBus.get<Boolean>("SystemMessage").broadcast(true)
                }
                // customer_id turns into the text "null" in the URL when no user is loaded.
                WebActivity.start(
                    data[position].serviceName,
                    "https://www.care-portal.example/customer-service/?customer_id=${AppVm.user.value?.customer_id}&service_id=$this"
                )
            }
        }
    }


}
