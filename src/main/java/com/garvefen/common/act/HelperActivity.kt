package com.garvefen.common.act


import com.garvefen.common.base.TitleBarActivity
import com.blankj.utilcode.util.ToastUtils
import com.garvefen.common.Util
import com.garvefen.common.R
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.bean.Config
import app.vm.coroutine.AppSession
import kotlinx.android.synthetic.main.activity_help.*

class HelperActivity : TitleBarActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_help

    override fun initView() {
        super.initView()
        titleBar.setup(title = "联系我们")
        this@HelperActivity.tvServiceTel.click {
            // Reads the config value cached at tap time; if it has not loaded yet, or has no
            // service_tel, the user sees a toast instead of a call.
            val config: Config? = AppSession.configData.value
            val tel = config?.service_tel
            if (tel == null) {
                ToastUtils.showShort("电话获取失败")
                return@click
            }
            Util.callWithPermission(this@HelperActivity, tel)
        }

    }

    override fun initData() {


    }

}
