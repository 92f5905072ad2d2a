/*
 * Loads app configuration by POSTing to "config/info_v1_4" and publishes the unwrapped ConfigInfo
 * through a StateLiveData held by this ViewModel.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.HttpResult

class AppConfigVM : ViewModel() {
    var configInfo14 = StateLiveData<ConfigInfo>()
    /**
     * The block yields null if await() returns null, as ?.data short-circuits.
     */
    fun getConfigInfo14_2() {
        configInfo14.launchAndSmartPost {
            "config/info_v1_4".http().post<HttpResult<ConfigInfo>>().await()?.data
        }
    }

    /**
     * The reason lists default to null; the three protocol strings default to empty.
     */
    data class ConfigInfo(
        /**
         *  设计师拒单原因
         */
        var refuses_reason: ArrayList<String>? = null,
        /**
         *  设计师未完成原因
         */
        var un_finish_reason: ArrayList<String>? = null,

        var material_upload_protocol:String? ="",
        var material_upload_protocol_customer_my:String? ="",
        var material_upload_protocol_customer_order:String? ="",

        )
}
