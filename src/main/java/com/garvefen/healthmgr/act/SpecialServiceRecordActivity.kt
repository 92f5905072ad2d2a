/*
 * Shows a pull-to-refresh list of appointment records for the service_id passed in the launching
 * intent. initView reads the extras and sets the title. initData gets AppointVM, makes the refresh
 * listener request the records for service_id, and observes the state and list that the
 * no-argument getAppointOrderHis() returns, then starts an automatic refresh. Each state update
 * stops the spinner and toggles the empty view. Each list update rebinds the adapter: a row's
 * status colour, pay button and time text depend on the record, and taps open the pay, chat or
 * detail screens.
 */
package com.garvefen.healthmgr.act

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.TimeUtils
import com.garvefen.common.act.ChatActivity
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.start
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.vm.AppVm
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.vm.AppointVM
import kotlinx.android.synthetic.main.activity_special_service_record.*

class SpecialServiceRecordActivity : TitleBarActivity() {

    // getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String = ""//标题

    var service_id: String = ""

    var service_intro_url: String = ""

    lateinit var appointVm: AppointVM

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty string, so these fields are never null; an empty
        // service_id is still sent unchanged with each request.
        title = intent.getStringExtra("title") ?: ""
        service_id = intent.getStringExtra("service_id") ?: ""
        service_intro_url = intent.getStringExtra("service_intro_url") ?: ""
        hideTitleDivider()
        titleBar().setup(title = title)
    }

    override fun initData() {
        appointVm = getVM(AppointVM::class.java)

        // Load-more is turned off, so the whole list arrives through the refresh request alone.
        srl_refresh.setEnableAutoLoadMore(false)
        srl_refresh.setEnableLoadMore(false)
        srl_refresh.setOnRefreshListener {
            appointVm.getAppointOrderHis(service_id)
        }
        // The observers are attached before the automatic refresh below, so the first result is
        // delivered to them; they are tied to this activity's lifecycle.
        appointVm.getAppointOrderHis().state.observe(this, Observer {
            setState(it)
        })
        appointVm.getAppointOrderHis().observe(this, Observer {
            setListData(it)
        })

        // Posting defers autoRefresh until after the current UI work; autoRefresh fires the
        // refresh listener, so the first load takes the same path as a manual pull.
        srl_refresh.post(Runnable {
            srl_refresh.autoRefresh()
        })
    }

    private fun setState(state: StateLiveData.State) {
        // Any state, not only Empty, ends the refresh animation. The empty view is hidden first
        // and shown again only for Empty, so it never stays up after a later non-empty result.
        srl_refresh.finishRefresh()
        ll_empty.gone()
        when (state) {
            StateLiveData.State.Empty -> {
                ll_empty.visible()
            }
            else -> {

            }
        }
    }

    private fun setListData(list: List<AppointRecord>?) {
        // A null list binds an empty list, which clears the rows shown before.
        recyclerView.vertical()
            .bindData(list ?: ArrayList(), R.layout.adapter_appoint_record) { holder, t, i ->

                holder.getView<ImageView>(R.id.iv_img).load(
                    t.service_logo
                )
                holder.getView<TextView>(R.id.tv_title).text = t.title.toString()
                holder.getView<TextView>(R.id.tv_status).text = t.statusShow.toString()
                // Rows are reused, so the pay view is hidden on every bind and shown again only
                // for status 2; otherwise a recycled row could keep a pay button it should not
                // have.
                holder.getView<View>(R.id.tv_zf).gone()
                if (t.status == 1) {
                    holder.getView<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#6DD400"))
                } else if (t.status == 2) {
                    holder.getView<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#EF7C33"))
                    holder.getView<View>(R.id.tv_zf).visible()
                    holder.getView<View>(R.id.tv_zf).click2 {
                        SpecialServicePayActivity::class.start("json" to t.toJson())
                    }
                } else if (t.status == 3) {
                    holder.getView<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#1C71AE"))
                } else {
                    holder.getView<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#9092A5"))
                }
                // A service_time of zero or less shows the range from appoint_time to
                // appoint_end_time, for example "2020/01/02 09:00-2020/01/02 10:00". Both values
                // must be non-null or the !! throws. A positive service_time is formatted as
                // milliseconds.
                if (t.service_time <= 0) {
                    holder.getView<TextView>(R.id.tv_time_title).text = "预约时间："
                    holder.getView<TextView>(R.id.tv_time).text =
                        "${TimeUtils.date2String(t.appoint_time!!, "yyyy/MM/dd HH:mm")}-${
                            TimeUtils.date2String(
                                t.appoint_end_time!!,
                                "yyyy/MM/dd HH:mm"
                            )
                        }"
                } else {
                    holder.getView<TextView>(R.id.tv_time_title).text = "服务时间："
                    holder.getView<TextView>(R.id.tv_time).text =
                        "${TimeUtils.millis2String(t.service_time, "yyyy/MM/dd HH:mm")}"
                }
                holder.getView<TextView>(R.id.tv_time_position).text = t.address.toString()
                holder.getView<TextView>(R.id.tv_content).text = t.customer_need.toString()
                holder.getView<TextView>(R.id.tv_price).text = t.service_price_show.toString()
                // Both chat buttons open ChatActivity with the same extras. These come from the
                // current user, not from the record t. With no user, group_id is null, and the two
                // ids become the text "null" because toString is called on a null value.
                holder.getView<View>(R.id.tv_yw).click2 {
                    ChatActivity::class.start(
                        "group_id" to AppVm.user.value?.cstIMGroupId,
                        "fdt_id" to AppVm.user.value?.cst_id.toString(),
                        "member_id" to AppVm.user.value?.customer_id.toString(),
                        "is_service" to true
                    )
                }
                holder.getView<View>(R.id.tv_kf).click2 {
                    ChatActivity::class.start(
                        "group_id" to AppVm.user.value?.cstIMGroupId,
                        "fdt_id" to AppVm.user.value?.cst_id.toString(),
                        "member_id" to AppVm.user.value?.customer_id.toString(),
                        "is_service" to true
                    )
                }
            }
            .itemClick { data, holder, i ->
                SpecialServiceDetailActivity::class.start(
                    "title" to title,
                    "json" to data[i].toJson()
                )
            }
    }

    override fun getBodyLayout() = R.layout.activity_special_service_record
}
