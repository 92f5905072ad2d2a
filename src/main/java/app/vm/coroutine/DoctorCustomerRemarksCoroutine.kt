/*
 * Posts a doctor's remark about a customer on an order and returns the project class data from the
 * reply, or null on any failure. The tagged OkHttp call is kept in OkWrapper.requestCache while it
 * runs, and the parsed HttpResult passes through a CompletableDeferred before its data is
 * returned.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.garvefen.common.androidktx.okhttp.http
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.io.File
import com.garvefen.common.androidktx.core.toJson

//提交医生对客户的备注
suspend fun CoroutineScope.getProjectDoctorCustomerRemarks(
    //订单ID
    orderId: Long,
    //客户ID
    customerId: Long,
    //备注
    remarks: String,
    //显示类型
    showType: Int
): ProjectBean.ProjectClassBean? {
    var apiRequest = "project/doctor/customer/remarks".http()
    // The map keys become the JSON body; showType goes out under the snake_case key show_type
    // while the other keys stay camelCase.
    val request = apiRequest.buildPostRequest(
            mapOf(
                "orderId" to orderId,
                "customerId" to customerId,
                "remarks" to remarks,
                "show_type" to showType
            ).toJson()
    ).newBuilder().tag(apiRequest.tag()).build()
    val call = OkWrapper.okHttpClient.newCall(request)
    OkWrapper.requestCache[apiRequest.tag()] = call
    val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean?>?>()
    // Only a cancelled deferred also cancels the OkHttp call here; a normal completion leaves
    // cache cleanup to the finally block.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkWrapper.requestCache.remove(apiRequest.tag())
            call.cancel()
        }
    }
    try {
        // execute() blocks the current thread until the reply arrives; an IOException is caught
        // below and yields null.
        val response = call.execute()
        val apiResponse = if (response.isSuccessful && response.body != null) {
            when (HttpResult::class.java as Class<*>) {
                String::class.java -> {
                    //返回String类型
                    response.body!!.string() as HttpResult<ProjectBean.ProjectClassBean?>?
                }
                File::class.java -> {
                    //返回File类型
                    val file = File(apiRequest.savePath!!)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(
                        file.outputStream()
                    )
                    file as HttpResult<ProjectBean.ProjectClassBean?>?
                }
                else -> {
                    //其它情况
                    val json = response.body!!.string()
                    // The anonymous TypeToken keeps the full generic type at runtime, so Gson
                    // fills the nested data field.
                    Gson().fromJson<HttpResult<ProjectBean.ProjectClassBean?>?>(
                        json,
                        object : TypeToken<HttpResult<ProjectBean.ProjectClassBean?>?>() {}.type
                    )
                }
            }
        } else {
            // A non-2xx status or a missing body gives null; closing the unread response frees its
            // connection.
            response.close()
            null
        }
        deferred.complete(apiResponse)
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
    } finally {
        OkWrapper.requestCache.remove(apiRequest.tag())
    }

    // The deferred is already complete, so await returns at once; a null HttpResult and a null
    // data field both give null.
    return deferred.await()?.data
}
