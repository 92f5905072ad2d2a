/*
 * Shows a refreshable list of appointment records for one service, held by AppointVM. initView
 * reads the service id, icon and intro-image URL from the fragment arguments and hands the id to
 * the view model. It observes the list, pushing each change into the RecyclerView, and the load
 * state, ending the refresh animations and choosing the empty view. Each row formats its time
 * range and expands a JSON array of doctors into text lines from buildTextView. Tapping a row
 * opens AppointDetailActivity with that record's fields.
 */
package com.garvefen.healthmgr.frag

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.base.PagerLazyFragment
import com.garvefen.common.androidktx.core.addFooter
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.divider
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.updateData
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.act.AppointDetailActivity
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.bean.DoctorInfo
import com.garvefen.healthmgr.vm.AppointVM

class AppointRecordFragment : PagerLazyFragment() {

    /**
     * Obtained through getVM in initView and lateinit, so it must not be read before initView
     * runs.
     */
    lateinit var appointVm: AppointVM

    var service_id = ""
    var service_intro_url = ""

    override fun getLayoutId() = R.layout.fragment_smart_refresh

    override fun initView() {
        service_id = arguments?.getString("service_id") ?: ""
        val icon = arguments?.getString("icon")
        service_intro_url = arguments?.getString("service_intro_url") ?: ""
        appointVm = getVM<AppointVM>()
        // Handed to the view model before any observer or bindRecyclerView is set up.
        appointVm.special_service_id = service_id
        // Each list change replaces the RecyclerView's items with the view model's current list.
        appointVm.listData.observe(this, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.updateData(appointVm.listData.value!!)
        })
        // Every state change ends both refresh and load-more, marks no more data when hasMore is
        // false, and hides both empty views; only the Empty state may show one again.
        appointVm.listData.state.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.setNoMoreData(!appointVm.hasMore)
            requireView().findViewById<ImageView>(R.id.iv_empty_img).gone()
            requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()

            when(it){
                StateLiveData.State.Empty ->{
                    // With no items at all, the service intro image is shown if a URL was given,
                    // otherwise the generic empty layout.
                    if (appointVm.listData.value!!.isEmpty()){
                        if (!TextUtils.isEmpty(service_intro_url)){
                            requireView().findViewById<ImageView>(R.id.iv_empty_img).visible()
                            requireView().findViewById<ImageView>(R.id.iv_empty_img).load(service_intro_url)
                            requireView().findViewById<LinearLayout>(R.id.ll_empty).gone()
                        }else{
                            requireView().findViewById<ImageView>(R.id.iv_empty_img).gone()
                            requireView().findViewById<LinearLayout>(R.id.ll_empty).visible()
                        }
                    }
                }
            }
        })
        // Connects the view model to the pull-to-refresh layout.
        appointVm.bindRecyclerView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh))

        // Rows bind to the same list object the view model holds, and a footer view is appended
        // after them.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .vertical()
            .divider(Color.parseColor("#eeeeee"))
            .bindData(appointVm.listData.value!!, R.layout.adapter_appoint_record) { holder, item: AppointRecord, pos ->
                (holder.getView<ImageView>(R.id.ivIcon)).load(icon ?:"")
                holder.getView<TextView>(R.id.tvTitle).text = item.title.toString()
                // Each time is formatted as yyyy/MM/dd HH:mm, and a missing one becomes blank; a
                // start and end on the same day show two full timestamps joined by a hyphen.
                val appoint_time = item.appoint_time?.let { TimeUtils.date2String(it, "yyyy/MM/dd HH:mm") } ?: ""
                val appoint_end_time = item.appoint_end_time?.let { TimeUtils.date2String(it, "yyyy/MM/dd HH:mm") } ?: ""
                holder.getView<TextView>(R.id.tvTime).text = "$appoint_time" + "-${appoint_end_time}"
                holder.getView<TextView>(R.id.tvAddress).text = item.address.toString()
                holder.getView<TextView>(R.id.tvAttention).text = item.attention.toString()

                val layout = holder.getView<ViewGroup>(R.id.llayout)
                // Recycled holders still carry the doctor lines of an earlier row, so they are
                // cleared before new ones are added.
                layout.removeAllViews()
                if (!item.doctor_infos.isNullOrEmpty()){
                    try {
                        item.doctor_infos?.apply {
                            // doctor_infos holds a JSON array string; Gson parses it leniently
                            // into DoctorInfo objects and reads dates as yyyy-MM-dd HH:mm:ss.
                            val doctor_infos = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<ArrayList<DoctorInfo>>(this, object : TypeToken<ArrayList<DoctorInfo>>() {}.type)
                            doctor_infos?.apply {
                                doctor_infos.forEach {
                                    // Each doctor adds two lines: name and department separated by
                                    // spaces, then the hospital.
                                    layout.addView(buildTextView("${it.doctor_name}    ${it.department}"))
                                    layout.addView(buildTextView(it.hospital.toString()))
                                }
                            }
                        }
                    }catch (e: Exception){
                        // Malformed JSON is only logged, and the row then shows no doctor lines.
                        e.printStackTrace()
                    }
                }
            }
            .addFooter(View.inflate(context, R.layout.footer_appoint_record, null))
            .itemClick<AppointRecord> { data, _, pos ->

                val mTime = if (data[pos].appoint_time != null){
                    // Unlike the row text, the detail screen gets a time range only when both
                    // start and end are set, and an empty string otherwise.
                    if (data[pos].appoint_end_time != null){
                        val appoint_time = TimeUtils.date2String(data[pos].appoint_time!!, "yyyy/MM/dd HH:mm")
                        val appoint_end_time = TimeUtils.date2String(data[pos].appoint_end_time!!, "yyyy/MM/dd HH:mm")
                        "$appoint_time" + "-${appoint_end_time}"
                    }else{
                        ""
                    }
                }else{
                    ""
                }
                // The record's fields go to AppointDetailActivity as key-value pairs, with
                // appoint_time replaced by the formatted range.
                val pairs = arrayOf("appoint_id" to data[pos].appoint_id,
                        "customer_id" to data[pos].customer_id,
                        "status" to data[pos].status,
                        "customer_need" to data[pos].customer_need,
                        "appoint_time" to mTime,
                        "address" to data[pos].address,
                        "attention" to data[pos].attention,
                        "title" to data[pos].title)
                activity?.startActivity<AppointDetailActivity>(*pairs)
            }
    }

    override fun initData() {
    }

    /**
     * Builds one single-line doctor line that ends in an ellipsis when too long. Its size is 15
     * typographic points rather than sp, so it does not follow the user's font scale.
     */
    fun buildTextView(text: String) :TextView{
        val textView = TextView(context)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 15f)
        textView.setTextColor(Color.parseColor("#242752"))
        textView.text = text
        return textView
    }
}
