/*
 * Shows a customer's membership card page: a WebView loads an intro page whose URL carries the
 * member id, while the header shows the card name, number and validity from MemberVM. start()
 * passes the id as a String extra, initView reads it back and configures the WebView, and initData
 * registers the observer before asking MemberVM for the member info with the same id. stateLayout
 * is lateinit, so initView must create it before initData hands it to the observer.
 */
package com.garvefen.common.act

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.lxj.statelayout.StateLayout
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.AdaptActivity
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.startActivity
import com.garvefen.common.vm.MemberVM
import kotlinx.android.synthetic.main.activity_member_profit.*

class MemberProfitActivity : AdaptActivity() {

    lateinit var memberVM: MemberVM
    lateinit var stateLayout: StateLayout

    companion object{
        fun start(context: Context, customerId: Long?){
            // A null id starts nothing; otherwise the id travels as a String extra under
            // member_id.
            if (customerId == null) return
            context.startActivity<MemberProfitActivity>("member_id" to customerId.toString())
        }
    }

    var customerId:String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_member_profit
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this,false)
        stateLayout = StateLayout(this).wrap(this).showLoading()
        // A missing extra leaves the id empty, and that empty id is still put into the URL and
        // sent to getMemberInfo.
        customerId = intent.getStringExtra("member_id") ?: ""
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            wv.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW;
        }
        wv.settings.javaScriptEnabled = true
        wv.settings.useWideViewPort = true
        wv.settings.allowFileAccess = true // 设置可以访问文件
        wv.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        wv.settings.domStorageEnabled = true // 设置是否可以使用 localStorage
        wv.settings.setSupportZoom(true) // 支持缩放
        wv.settings.pluginState = WebSettings.PluginState.ON
        wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE//加载网页不缓存
        val url = "https://www.member-portal.example/card-intro/?customer_id=" + customerId
        wv.loadUrl(url);
        // Each link the page navigates to is loaded back into this same WebView and reported as
        // handled, so navigation stays inside this screen.
        wv.webViewClient = object:WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                wv.loadUrl(url)
                return true
            }
        }
        ivClose.click {
            finish()
        }
    }

    override fun initData() {
        memberVM = getVM(MemberVM::class.java)
        memberVM.memberData.observeWithStateLayout(this,stateLayout, Observer {
            tvCardName.text = it?.card_name ?: "暂无会员"
            // Null data, or a null or empty customer_code, falls back to the all-zero placeholder
            // number.
            if (TextUtils.isEmpty(it?.customer_code)) {
                tv_card_num.text = "NO.000000000000"
            } else {
                tv_card_num.text = "NO.${it?.customer_code}"
            }
            // 没有到期时间或已过到期时间都视为已过期
            if (it?.card_end != null){
                // Compares epoch milliseconds: an end time one second in the past is smaller than
                // now and reads as expired, while a later end time shows cardDuration.
                if (TimeUtils.getNowDate().time > it?.card_end!!.time){
                    tvCardDuration.text = "已过期"
                }else{
                    tvCardDuration.text = it?.cardDuration
                }
            }else{
                tvCardDuration.text = "已过期"
            }
        })
        memberVM.getMemberInfo(customerId)
    }
}
