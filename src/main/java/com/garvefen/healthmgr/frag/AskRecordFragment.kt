/*
 * Lists one service's appointment records as consultation entries in a pull-to-refresh list.
 * initView reads the service id and icon from the fragment arguments. It gives the service id to
 * AppointVM, binds the view model to the list and refresh layout, then attaches a row binder over
 * the view model's listData. Each row shows an AppointRecord, with its doctor_infos JSON parsed by
 * Gson into extra text lines. Tapping a row opens AskSummaryActivity with the icon and that
 * record.
 */
package com.garvefen.healthmgr.frag

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.base.PagerLazyFragment
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.start
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.AskSummaryActivity
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.bean.DoctorInfo
import com.garvefen.healthmgr.vm.AppointVM
import kotlinx.android.synthetic.main.fragment_smart_refresh.*

class AskRecordFragment : PagerLazyFragment() {

    override fun getLayoutId(): Int {
        // This layout supplies the recyclerView and smartRefresh views reached through the
        // synthetic import.
        return R.layout.fragment_smart_refresh
    }
    // Stays empty when the "service_id" argument is absent, and is passed to the view model
    // unchanged.
    var service_id: String = ""
    // Assigned in initView; reading it earlier throws.
    lateinit var appointVm: AppointVM
    // Intentionally empty, since all setup happens in initView.
    override fun initData() {
    }
    override fun initView() {
        service_id = arguments?.getString("service_id") ?: ""
        // Bundle.getInt returns 0 for a missing key, so this is null only when arguments itself is
        // null.
        var icon = arguments?.getInt("icon")

        appointVm = getVM(AppointVM::class.java)
        // Set before bindRecyclerView, so the view model already holds the service id when the
        // list is bound.
        appointVm.special_service_id = service_id
        appointVm.bindRecyclerView(this, recyclerView, smartRefresh)

        recyclerView
            .vertical()
            .divider(Color.parseColor("#eeeeee"))
            .bindData(appointVm.listData.value!!, R.layout.adapter_appoint_record2) { holder, item, pos ->
                val imgIcon = holder.getView<ImageView>(R.id.imgIcon)
                imgIcon.setImageResource(icon!!)

                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                // Replaces every "预约" with "咨询"; a null title becomes the text "null".
                tvTitle.text = item.title?.replace("预约", "咨询").toString()

                val tvTime = holder.getView<TextView>(R.id.tvTime)
                // appoint_time must be non-null; it is formatted with Chinese year, month and day
                // marks and a 24-hour time.
                val time = TimeUtils.date2String(item.appoint_time!!, "yyyy年MM月dd日 HH:mm")
                tvTime.text = time
                holder.getView<TextView>(R.id.tvAddress).text = item.address.toString()
                holder.getView<TextView>(R.id.tvRemark).text = item.attention.toString()

                val vgContainer = holder.getView<ViewGroup>(R.id.vgContainer)
                // Holders are recycled, so clearing prevents a previous row's doctor lines from
                // piling up here.
                vgContainer.removeAllViews()
                if ( !item.doctor_infos.isNullOrEmpty() ){
                    val json = item.doctor_infos
                    if ( json != null ){
                        // Lenient parsing accepts loosely formed JSON, but malformed text still
                        // makes fromJson throw.
                        val doctorInfoList : ArrayList<DoctorInfo>? = GsonBuilder()
                            .setLenient()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create()
                            .fromJson(json, object : TypeToken<ArrayList<DoctorInfo>>() {}.type)
                        // Each doctor adds two lines, so two doctors yield four TextViews.
                        doctorInfoList?.forEach {
                            vgContainer.addView(
                                buildTextView(
                                    it.doctor_name + "    " + it.department
                                )
                            )
                            vgContainer.addView(
                                buildTextView(
                                    it.hospital.toString()
                                )
                            )
                        }
                    }
                }
            }
            .itemClick<AppointRecord> { data, holder, pos ->
                start<AskSummaryActivity>(
                    bundle = arrayOf(
                        "icon" to icon,
                        "appoint_record" to data[pos],
                    )
                )
            }

    }

    fun buildTextView(text: String): TextView {
        return TextView(context).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Points are 1/72 inch, so this size ignores the user's font scale, unlike sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 15f)
            setTextColor(Color.parseColor("#242752"))
            this.text = text
        }
    }
}
