/*
 * Loads a customer's health report with a blocking POST and returns the report data, or null on
 * any failure. While the call runs it is registered in OkWrapper's request cache under the request
 * tag. A CompletableDeferred carries the parsed result to the return, and CancelCallback is
 * attached to it to cancel the call if the deferred is cancelled.
 */
package app.report.vm

import com.garvefen.common.androidktx.okhttp.RequestWrapper
import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.report.bean.HealthReportData
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CompletableDeferred

class CustomerHealthReportFetcher(private val customerId: String) {

    suspend fun fetch(): HealthReportData? {
        val request: RequestWrapper = "customer/customer-health-report".http()
        // For customerId 42 the body is {"id":"42"}.
        val requestBody = Gson().toJson(mapOf("id" to customerId))
        val httpRequest = request.buildPostRequest(requestBody)
        val call = OkWrapper.okHttpClient.newCall(httpRequest)
        OkWrapper.requestCache[request.tag()] = call

        val deferred = CompletableDeferred<HttpResult<HealthReportData>?>()
        deferred.invokeOnCompletion(CancelCallback(deferred, request, call))
        try {
            // execute blocks the calling thread until the response arrives, even inside this
            // suspend function.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val resultType: Class<*> = HttpResult::class.java
                if (resultType == String::class.java) {
                    @Suppress("UNCHECKED_CAST")
                    deferred.complete(response.body!!.string() as HttpResult<HealthReportData>)
                } else if (resultType == File::class.java) {
                    val file = File(request.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    @Suppress("UNCHECKED_CAST")
                    deferred.complete(file as HttpResult<HealthReportData>)
                } else {
                    val responseText = response.body!!.string()
                    // HealthReportTypeToken keeps the generic HttpResult<HealthReportData> type,
                    // so Gson parses the data field as report data.
                    deferred.complete(Gson().fromJson(responseText, HealthReportTypeToken().type))
                }
            } else {
                response.close()
                deferred.complete(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
        } finally {
            // The cache entry is removed on success, on failure and on exception alike.
            OkWrapper.requestCache.remove(request.tag())
        }

        return deferred.await()?.data
    }
}
