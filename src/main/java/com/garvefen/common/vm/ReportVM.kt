/*
 * Fetches a customer's check-report file list and health assessment report over HTTP and exposes
 * each through its own StateLiveData; the two requests share no state and can be made in any
 * order.
 */
package com.garvefen.common.vm

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.androidktx.okhttp.postJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.report.bean.HealthReportData
import java.util.ArrayList

/**
 * 产检报告
 */
class ReportVM : ViewModel() {


    val healthReportData = StateLiveData<ArrayList<ReportFile>>()//客户端查询产检报告列表
    val customerHealthReportData = StateLiveData<HealthReportData>()//客户端查询健康评估报告


    /**
     * Sends the customer id as a request parameter and passes the returned HttpResult's data to
     * healthReportData through launchAndSmartPost.
     */
    fun getHealthReportData(customerId: String) {
         healthReportData.launchAndSmartPost {
             //客户端查询产检报告列表
            val request = "customer/query-customer-check-report".http()
                .params(mapOf("id" to customerId.toString()))
                   .post<HttpResult<ArrayList<ReportFile>>>()
             // Yields null when the awaited result is null, otherwise the result's data field.
             return@launchAndSmartPost request.await()?.data
        }
    }



    /**
     * Unlike the list query, this sends the id inside a JSON body that Gson builds from a
     * one-entry map.
     */
    fun getCustomerHealthReportData(customerId: String) {
        customerHealthReportData.launchAndSmartPost {
            //客户端查询健康评估报告
            val request = "customer/customer-health-report".http()
                .postJson<HttpResult<HealthReportData>>(
                    Gson().toJson(
                        mapOf("id" to customerId)
                    )
                )
            return@launchAndSmartPost request.await()?.data
        }
    }

}
