package com.garvefen.healthmgr.act

import androidx.lifecycle.Observer
import app.activity.web.BuyServiceStatusObserver
import app.member.coroutine.getWxOrderCb
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.base.TitleBarActivity
import com.garvefen.common.bean.WxPayDataBean
import com.garvefen.healthmgr.R
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Result of a membership purchase. The server says what became of the order (wx/order/cb with the
 * extras type, transaction_id and order_num); an unknown order shows as failed. isLogin false
 * offers the login button after success.
 */
class BuyServiceStatusActivity : TitleBarActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    @JvmField
    var type = DEFAULT_TYPE
    @JvmField
    var loggedIn = false
    @JvmField
    var paySuccess = false
    private val result = StateLiveData<WxPayDataBean>()

    override fun getContentLayoutId() = R.layout.activity_buy_service_status

    override fun initView() {
        super.initView()
        titleBar.setTitle("支付结果")
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        loggedIn = intent.getBooleanExtra("isLogin", false)
    }

    override fun initData() {
        @Suppress("UNCHECKED_CAST")
        result.observe(this, BuyServiceStatusObserver(this) as Observer<WxPayDataBean>, false)
        val transactionId = intent.getStringExtra("transaction_id") ?: ""
        val orderNum = intent.getStringExtra("order_num") ?: ""
        result.launchAndSmartPost { getWxOrderCb(type, transactionId, orderNum) ?: WxPayDataBean() }
    }

    override fun onDestroy() {
        // Screens that show the membership reload it after a purchase.
        if (paySuccess) LiveEventBus.get<Any>("BuyServiceSucceed").post(type)
        super.onDestroy()
    }
}
