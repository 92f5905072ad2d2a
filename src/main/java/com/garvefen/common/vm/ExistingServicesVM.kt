/*
 * Holds one shared set of observable results for a customer's service packages: the owned-service
 * page, usage records, the bound doctor, and chat start and end. Each request method posts to a
 * relative endpoint through the http() extension and awaits the response. The list and doctor
 * calls hand a block to launchAndSmartPost on their target StateLiveData. The start and end calls
 * launch in GlobalScope and post the result string directly. Because the fields live on a
 * singleton, every observer sees the latest value posted.
 */
package com.garvefen.common.vm

import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.androidktx.okhttp.postJson
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ExistingServicesVM {

    //拥有的服务列表
    var customerServicePageData = StateLiveData<DataBean>()

    //使用记录列表
    var customerServiceTimesData = StateLiveData<DataBean>()

    /**
     * Filled only by getCustomerServiceChatDoctor.
     */
    var customerServiceChatDoctorData = StateLiveData<DataBean>()
    /**
     * Filled only by getCustomerServiceChatDoctor2, which sends the same request as
     * getCustomerServiceChatDoctor, so observers of each field receive their own copy of the
     * result.
     */
    var customerServiceChatDoctorData2 = StateLiveData<DataBean>()
    /**
     * Receives the start response's data string, or "" when the response or its data is null.
     */
    var customerServiceChatStartData = StateLiveData<String>()
    var customerServiceChatEndData = StateLiveData<String>()

    /**
     * 拥有的服务列表
     */
    fun getCustomerServicePage() {
        // The block yields the HttpResult's data, which is null when await returns null or the
        // server omits data.
        customerServicePageData.launchAndSmartPost {
            "customer/service/page".http().post<HttpResult<DataBean>>().await()?.data
        }
    }

    /**
     * 使用记录列表
     * customer_id	客户id
     * order_id	订单id
     * fdt_id	医生id
     */
    fun getCustomerServiceTimes(customer_id: Long, order_id: Long, fdt_id: Long) {
        // The three ids go into the JSON body as Long values under snake_case keys.
        customerServiceTimesData.launchAndSmartPost {
            "customer/service/times".http().postJson<HttpResult<DataBean>>(
                mapOf(
                    "customer_id" to customer_id,
                    "order_id" to order_id,
                    "fdt_id" to fdt_id
                ).toJson()
            ).await()?.data
        }
    }

    /**
     * 该用户所绑定的主治医生信息
     */
    fun getCustomerServiceChatDoctor(customer_id: String, order_id: String, fdt_id: String) {
        // toLong throws NumberFormatException for an empty or non-numeric id, for example "abc",
        // before any request is sent.
        customerServiceChatDoctorData.launchAndSmartPost {
            "customer/service/chat/doctor".http().postJson<HttpResult<DataBean>>(
                mapOf(
                    "customer_id" to customer_id.toLong(),
                    "order_id" to order_id.toLong(),
                    "fdt_id" to fdt_id.toLong()
                ).toJson()
            ).await()?.data
        }
    }

    fun getCustomerServiceChatDoctor2(customer_id: String, order_id: String, fdt_id: String) {
        customerServiceChatDoctorData2.launchAndSmartPost {
            "customer/service/chat/doctor".http().postJson<HttpResult<DataBean>>(
                mapOf(
                    "customer_id" to customer_id.toLong(),
                    "order_id" to order_id.toLong(),
                    "fdt_id" to fdt_id.toLong()
                ).toJson()
            ).await()?.data
        }
    }

    /**
     * 开始服务
     * @param customer_id 客户id
     * @param order_id 订单id
     * @param fdt_id 医生id
     */
    fun getCustomerServiceChatStart(customer_id: String, order_id: String, fdt_id: String) {
        // GlobalScope is not tied to any lifecycle, so the request keeps running after the caller
        // is gone.
        GlobalScope.launch {
            val data = "customer/service/chat/start".http().postJson<HttpResult<String>>(
                mapOf(
                    "customer_id" to customer_id.toLong(),
                    "order_id" to order_id.toLong(),
                    "fdt_id" to fdt_id.toLong()
                ).toJson()
            ).await()?.data ?: ""
            // A missing result still arrives as a success, carrying "", so observers cannot tell
            // it apart from an empty server string by state alone.
            customerServiceChatStartData.postValueAndSuccess(data)
        }
    }

    /**
     *结束服务
     * @param customer_id 客户id
     * @param order_id 订单id
     * @param fdt_id 医生id
     */
    fun getCustomerServiceChatEnd(customer_id: String, order_id: String, fdt_id: String) {
        GlobalScope.launch {
            val data = "customer/service/chat/end".http().postJson<HttpResult<String>>(
                mapOf(
                    "customer_id" to customer_id.toLong(),
                    "order_id" to order_id.toLong(),
                    "fdt_id" to fdt_id.toLong()
                ).toJson()
            ).await()?.data ?: ""
            // Same as the start call: a null response or null data is posted as "" with success.
            customerServiceChatEndData.postValueAndSuccess(data)
        }
    }

    /**
     * Shared response shape for the page, times and doctor endpoints. The fields times,
     * servicePackageDesc and unusedTimes have no defaults, so every construction must supply them.
     */
    data class DataBean(
        var count: Int = 0,
        var list: List<ListBean>?= null,
        var times: Int,
        var startIm: Boolean = false,
        var timeCardType: Boolean = false,
        var hasChat: Boolean = false,
        var servicePackageDesc: CardData,
        var canStopChat: Boolean = false,
        var customerCardType: Boolean = false,
        var unusedTimes: Int,
        var limitType: Int = 0
    )


    /**
     * One titled group in DataBean.list, holding its own nested list of entries.
     */
    data class ListBean(
        var title: String = "",
        var list: List<ListChildBean>? = null
    )

    /**
     * A single entry inside a ListBean, with icon, description and shown and unused counts, each
     * defaulting to empty or zero.
     */
    data class ListChildBean(
        var icon: String = "",
        var desc: String = "",
        var showTimes: Int = 0,
        var unusedTimes: Int = 0
    )
}
