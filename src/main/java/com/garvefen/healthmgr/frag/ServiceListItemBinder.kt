/*
 * Fills one row of a service list from a ServiceItem and locally stored values: the arrow shows on
 * every row except the last, a red marker follows a per-service stored string, and colours and
 * icons come from a stored boolean for the 上传资料 row or from serviceStatus for every other row. The
 * instance is itself the binding function, (ViewHolder, ServiceItem, Int) -> Unit, so an adapter
 * can call it for each position.
 */
package com.garvefen.healthmgr.frag

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.bean.ServiceItem
import com.garvefen.common.util.NoSQLUtils
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.sp
import com.garvefen.common.androidktx.core.visible
import com.garvefen.healthmgr.R

import java.util.ArrayList

 /**
  * Binds one row of the service list. It uses list only to find the last row, so that list must be
  * the one the adapter displays.
  */
 class ServiceListItemBinder(val outer: HomeFragmentInitData9,
                             val list: ArrayList<ServiceItem>) : (ViewHolder, ServiceItem, Int) -> Unit {
    /**
     * p is compared only with list.size, so with 4 rows only p == 3 hides the arrow; an empty list
     * makes the target -1, which no position matches.
     */
    override fun invoke(holder: ViewHolder, t: ServiceItem, p: Int) {
        // The last row hides its arrow and every other row shows it. Both branches are needed
        // because recycled holders keep their earlier visibility.
        if (p == list.size - 1) {
            holder.getView<View>(R.id.iv_arrow).gone()
        } else {
            holder.getView<View>(R.id.iv_arrow).visible()
        }
        holder.getView<TextView>(R.id.tv_title).text = "${t.serviceName}"
        // A service shows the red marker when any non-empty value is stored under "key_service_id"
        // plus its id. For serviceId 7 the key is "key_service_id7".
        val id = NoSQLUtils.getString("key_service_id" + t.serviceId)
        // TextUtils.isEmpty treats both a missing value and an empty string as no marker.
        if (!TextUtils.isEmpty(id)) {
            holder.getView<View>(R.id.tv_red).visible()
        } else {
            holder.getView<View>(R.id.tv_red).gone()
        }
        // The upload row takes its state from the "key_resources_status" flag rather than
        // serviceStatus. When the flag is true, the row is greyed out with local icons.
        if (TextUtils.equals("上传资料", t.serviceName)) {
            //证明有资料
            val resourcesStatus =
                outer.fragment.sp().getBoolean("key_resources_status", false)
            // The flag is read on every bind with false as the default, so a row with no stored
            // flag gets the highlighted style.
            if (resourcesStatus) {
                holder.getView<View>(R.id.view_bg).gone()
                holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#CCCCCC"))
                holder.getView<ImageView>(R.id.iv_arrow)
                    .load(R.mipmap.icon_doctor_guide_arrow_gray)
                // This branch sets local resources with setImageResource, while the status
                // branches load the item's customerIcon values through load.
                holder.getView<ImageView>(R.id.iv_type).setImageResource(R.mipmap.icon_upload_data_two)
            } else {
                holder.getView<View>(R.id.view_bg).visible()
                holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#ffffff"))
                holder.getView<ImageView>(R.id.iv_arrow)
                    .load(R.mipmap.icon_doctor_guide_arrow_yellow)

                holder.getView<ImageView>(R.id.iv_type).setImageResource(R.mipmap.icon_upload_data_three)
            }
        } else {
            // Statuses 1 and below get dark text with no background, 5 gets grey text, and any
            // other value (2–4, or above 5) gets the highlighted background with white text. Each
            // branch sets all four views so that recycled rows are fully reset.
            if (t.serviceStatus <= 1) {

                holder.getView<View>(R.id.view_bg).gone()
                holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#242323"))
                holder.getView<ImageView>(R.id.iv_arrow)
                    .load(R.mipmap.icon_doctor_guide_arrow_gray)
                // Each status branch loads a different customer icon: One for 1 and below, Three
                // for 5, Two for the rest; status 0 gives customerIconOne with dark text.
                holder.getView<ImageView>(R.id.iv_type).load(t.customerIconOne)
            } else if (t.serviceStatus == 5) {
                //已结束
                holder.getView<View>(R.id.view_bg).gone()
                holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#CCCCCC"))
                holder.getView<ImageView>(R.id.iv_arrow)
                    .load(R.mipmap.icon_doctor_guide_arrow_gray)
                holder.getView<ImageView>(R.id.iv_type).load(t.customerIconThree)
            } else {
                holder.getView<View>(R.id.view_bg).visible()
                holder.getView<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#ffffff"))
                holder.getView<ImageView>(R.id.iv_arrow)
                    .load(R.mipmap.icon_doctor_guide_arrow_yellow)
                holder.getView<ImageView>(R.id.iv_type).load(t.customerIconTwo)
            }
        }
    }
}
