/*
 * Shows the user's appointment orders for one special service. The title, service_id and intro URL
 * come from the launching intent. initView wires the title bar and three entry rows to other
 * screens, and turns a WxPay bus event into a list reload. initData gets AppointVM and hooks its
 * order state and list LiveData to the refresh layout. It then starts a pull refresh whose
 * listener calls getAppointOrder. The order state picks the empty screen, the list data fills a
 * RecyclerView whose rows change by status, and a separate history query only toggles the
 * title-bar record entry.
 */
package com.garvefen.healthmgr.act

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.garvefen.common.act.ChatActivity
import com.garvefen.common.act.TitleBarActivity
import com.garvefen.common.androidktx.core.bindData
import com.garvefen.common.androidktx.core.click2
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.itemClick
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.util.GlobalParams
import com.garvefen.common.vm.AppVm
import com.garvefen.common.widget.ConfirmPop
import com.garvefen.common.Util
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.bean.AppointRecord
import com.garvefen.healthmgr.vm.AppointVM
import kotlinx.android.synthetic.main.activity_special_service.*

class SpecialServiceActivity : TitleBarActivity() {

    // Assigned only in initData; reading it earlier throws UninitializedPropertyAccessException,
    // so the refresh listener that uses it is registered in that same method.
    lateinit var appointVm: AppointVM
    var title = ""
    var service_id = ""
    var service_intro_url = ""

    override fun getBodyLayout(): Int = R.layout.activity_special_service

    override fun initView() {
        super.initView()
        // Missing extras become empty strings, so later code checks for emptiness rather than
        // null; an empty service_intro_url makes setState show the placeholder instead of an
        // image.
        title = intent.getStringExtra("title") ?: ""
        service_id = intent.getStringExtra("service_id") ?: ""
        service_intro_url = intent.getStringExtra("service_intro_url") ?: ""
        hideTitleDivider()
        titleBar().setup(title = title, rightText = "服务记录")
        // The record entry stays hidden until the order history turns out non-empty
        titleBar().rightTextView().gone()
        titleBar().rightTextView().click2 {
            startActivity<SpecialServiceRecordActivity>(
                "title" to title,
                "service_id" to service_id,
                "service_intro_url" to service_intro_url
            )
        }
        ll_know.click2 {
            startActivity<SpecialServiceExplainActivity>(
                "title" to title,
                "service_intro_url" to service_intro_url
            )
        }
        ll_online_appointment.click2 {
            // The row buttons in setListData pass the same four extras; when the user is null,
            // toString on the null id yields the text "null" rather than leaving the extra out.
            startActivity<ChatActivity>(
                "group_id" to AppVm.user.value?.cstIMGroupId,
                "fdt_id" to AppVm.user.value?.cst_id.toString(),
                "member_id" to AppVm.user.value?.customer_id.toString(),
                "is_service" to true
            )
        }
        ll_phone_appointment.click2 {
            val config = AppVm.config.value
            // The config may not be loaded yet; in that case the handler shows a toast and returns
            // without opening the dialog.
            if (config == null) {
                ToastUtils.showShort("电话获取失败")
                return@click2
            }
            XPopup.Builder(this).asCustom(ConfirmPop(this, "拨打预约服务电话", {
                // Runs only when the ConfirmPop action fires; a null service_tel is passed on as
                // an empty string.
                Util.callWithPermission(this, config.service_tel ?: "")
            })).show()
        }
        // Reload the orders after a successful WeChat payment of an appointment
        LiveEventBus.get("WxPay").observe(this) {
            // Only payment type 10003 with a "succeed" payload causes a reload; every other WxPay
            // event is ignored.
            if (GlobalParams.wxPayType == 10003 && TextUtils.equals("succeed", it.toString())) {
                // post queues autoRefresh on the view's message queue, so it runs after the
                // current pass rather than inside the bus callback.
                srl_refresh.post {
                    srl_refresh.autoRefresh()
                }
            }
        }
    }

    override fun initData() {
        appointVm = getVM(AppointVM::class.java)
        srl_refresh.setEnableAutoLoadMore(false)
        srl_refresh.setEnableLoadMore(false)
        // Each pull or autoRefresh reloads the orders for service_id; results come back through
        // appointOrder and its state LiveData, not as a return value.
        srl_refresh.setOnRefreshListener {
            appointVm.getAppointOrder(service_id)
        }
        appointVm.appointOrder.state.observe(this) {
            setState(it)
        }
        appointVm.appointOrder.observe(this) {
            setListData(it)
        }
        // Starts the first load; autoRefresh fires the refresh listener set above.
        srl_refresh.post {
            srl_refresh.autoRefresh()
        }

        // The history result only sets the visibility of the record entry; its items are not shown
        // on this screen.
        appointVm.appointOrderHis.observe(this){
            if(it!=null&&it.isNotEmpty()){
                titleBar().rightTextView().visible()
            }else{
                titleBar().rightTextView().gone()
            }
        }
        appointVm.getAppointOrderHis(service_id)
    }

    // Every state ends the refresh spinner and hides both empty views first. Only Empty shows one
    // of them again: the intro image when a URL exists, otherwise ll_empty. Any other state leaves
    // both hidden, and ll_know hidden on Empty comes back only through setListData.
    private fun setState(s: StateLiveData.State) {
        srl_refresh.finishRefresh()
        sv_empty_img.gone()
        ll_empty.gone()
        when (s) {
            StateLiveData.State.Empty -> {
                if (!TextUtils.isEmpty(service_intro_url)) {
                    ll_know.gone()
                    sv_empty_img.visible()
                    iv_empty_img.load(service_intro_url)
                    ll_empty.gone()
                } else {
                    ll_know.gone()
                    sv_empty_img.gone()
                    ll_empty.visible()
                }
            }
            else -> {
            }
        }
    }

    private fun setListData(data: List<AppointRecord>?) {
        // Non-empty data shows ll_know again after setState hid it on Empty; null binds an empty
        // list, so the adapter is still cleared.
        if (data != null && data.isNotEmpty()) {
            ll_know.visible()
        }
        recyclerView.vertical().bindData(data ?: arrayListOf(), R.layout.adapter_appoint_record) { holder, t, position ->
            holder.getView<ImageView>(R.id.riv_image)
                .load(t.service_logo)
            holder.getView<TextView>(R.id.tv_title)
                .text = t.title.toString()
            holder.getView<TextView>(R.id.tv_status)
                .text = t.statusShow.toString()
            // Hidden on every bind because row views are recycled; only status 2 shows it again
            // and attaches the pay click.
            holder.getView<View>(R.id.tv_zf).gone()
            // The status value picks the status text colour; status 2 also shows the pay button,
            // which opens SpecialServicePayActivity with the record as JSON.
            if (t.status == 1) {
                holder.getView<TextView>(R.id.tv_status)
                    .setTextColor(Color.parseColor("#6DD400"))
            } else if (t.status == 2) {
                holder.getView<TextView>(R.id.tv_status)
                    .setTextColor(Color.parseColor("#EF7C33"))
                holder.getView<View>(R.id.tv_zf).visible()
                holder.getView<View>(R.id.tv_zf).click2 {
                    startActivity<SpecialServicePayActivity>("json" to t.toJson())
                }
            } else if (t.status == 3) {
                holder.getView<TextView>(R.id.tv_status)
                    .setTextColor(Color.parseColor("#1C71AE"))
            } else {
                holder.getView<TextView>(R.id.tv_status)
                    .setTextColor(Color.parseColor("#9092A5"))
            }
            // A service_time of zero or less selects the appointment window, formatted as
            // start-end in yyyy/MM/dd HH:mm; the !! throws if either appoint time is null.
            // Otherwise service_time is formatted as epoch milliseconds.
            if (t.service_time <= 0) {
                holder.getView<TextView>(R.id.tv_ysj).text = "预约时间："
                holder.getView<TextView>(R.id.tv_sj)
                    .text = "${TimeUtils.date2String(t.appoint_time!!, "yyyy/MM/dd HH:mm")}-${TimeUtils.date2String(t.appoint_end_time!!, "yyyy/MM/dd HH:mm")}"
            } else {
                holder.getView<TextView>(R.id.tv_ysj).text = "服务时间："
                holder.getView<TextView>(R.id.tv_sj).text = TimeUtils.millis2String(t.service_time, "yyyy/MM/dd HH:mm")
            }
            holder.getView<TextView>(R.id.tv_address)
                .text = t.address.toString()
            holder.getView<TextView>(R.id.tv_content)
                .text = t.customer_need.toString()
            holder.getView<TextView>(R.id.tv_money)
                .text = t.service_price_show.toString()
            // tv_yw and tv_kf open the same chat with the same extras as the online appointment
            // row.
            holder.getView<View>(R.id.tv_yw).click2 {
                startActivity<ChatActivity>(
                    "group_id" to AppVm.user.value?.cstIMGroupId,
                    "fdt_id" to AppVm.user.value?.cst_id.toString(),
                    "member_id" to AppVm.user.value?.customer_id.toString(),
                    "is_service" to true
                )
            }
            holder.getView<View>(R.id.tv_kf).click2 {
                startActivity<ChatActivity>(
                    "group_id" to AppVm.user.value?.cstIMGroupId,
                    "fdt_id" to AppVm.user.value?.cst_id.toString(),
                    "member_id" to AppVm.user.value?.customer_id.toString(),
                    "is_service" to true
                )
            }
        }.itemClick { data, _, position ->
            startActivity<SpecialServiceDetailActivity>(
                "title" to title,
                "json" to data[position].toJson()
            )
        }
    }

    // Builds a one-line TextView that ends with an ellipsis when cut off; its size is 12 in points
    // (COMPLEX_UNIT_PT), not sp.
    fun buildTextView(text: String): TextView {
        return TextView(this).also { textView ->
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 12f)
            textView.setTextColor(Color.parseColor("#242323"))
            textView.text = text
        }
    }
}
