/*
 * Binds one location row's name and colours the row as selected when its position equals the
 * shared selectedIndex ref. showLocationList's click handler writes that ref and refreshes the
 * adapter, so rebinding moves the highlight. The starting value of -1 matches no row.
 */
package com.garvefen.common.act


import com.garvefen.common.androidktx.core.color
import android.widget.TextView
import com.lxj.easyadapter.ViewHolder
import com.garvefen.common.R
import com.garvefen.common.bean.AllListData
import kotlin.jvm.internal.Ref

class LocationItemBinder(
    private val selectedIndex: Ref.IntRef,
    private val activity: FdtActivity
) : (ViewHolder, AllListData, Int) -> Unit {
    override fun invoke(holder: ViewHolder, item: AllListData, position: Int) {
        holder.getView<TextView>(R.id.tv_department_right).setText(item.name)
        if (position == selectedIndex.element) {
            holder.getView<TextView>(R.id.tv_department_right).setTextColor(activity.color(R.color.member_color_text_select))
        } else {
            holder.getView<TextView>(R.id.tv_department_right).setTextColor(activity.color(R.color.member_color_text_normal))
        }
    }
}
