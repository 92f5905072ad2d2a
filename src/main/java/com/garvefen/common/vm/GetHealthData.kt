/*
 * Loads one customer's health record and turns it into label/value rows for display. It POSTs the
 * customer id, parses the JSON reply with Gson into HttpResult<HealthDoc>, then builds rows by
 * role and posts them and a Success state to the view model's healthDocs. A null reply or missing
 * data posts an error instead.
 */
package com.garvefen.common.vm

import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import app.vm.coroutine.AppSession
import com.google.gson.GsonBuilder
import com.garvefen.common.bean.DocItem
import com.garvefen.common.bean.HealthDoc
import com.garvefen.common.bean.HttpResult

// 请求健康档案并转换为展示列表
class GetHealthData(private val customerId: String, private val vm: HealthVM, private val isDoctor: Boolean) {
    suspend fun run() {
        val healthReq = "customer/health-info".http()
        healthReq.params("id" to customerId)
        // await suspends until the reply arrives; the result may be null, which leads to the error
        // branch.
        val responseStr = healthReq.post<String>().await()
        val healthRoot = responseStr?.let {
            // The date pattern governs how date fields in the reply are parsed; the type token
            // keeps the generic HealthDoc type that erasure would otherwise lose.
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<HttpResult<HealthDoc>>(it, HealthDocTypeToken().type)
        }
        
        val doc = healthRoot?.data
        if (doc != null) {
            val docList = mutableListOf<DocItem>()
            // 根据角色构建健康档案列表
            if (isDoctor && AppSession.isDoctor) {
                docList.add(DocItem("会员称呼", doc.name ?: ""))
                docList.add(DocItem("性别", doc.gender ?: ""))
                doc.tags?.forEach { docList.add(DocItem(it, "")) }
            } else {
                docList.add(DocItem("会员称呼", doc.name ?: ""))
                docList.add(DocItem("性别", doc.gender ?: ""))
                // A null field prints as "null", and cleanValue blanks that as well as "0" and
                // "0.0", so an unset age shows empty.
                docList.add(DocItem("年龄", vm.cleanValue(doc.age.toString())))
                docList.add(DocItem("人群分类", doc.getDisplayCategories().toString()))
                docList.add(DocItem("身高(cm)", vm.cleanValue(doc.height.toString())))
                docList.add(DocItem("体重(kg)", vm.cleanValue(doc.weight.toString())))
                docList.add(DocItem("体重指数(BMI)", vm.cleanValue(doc.bmi.toString())))
                docList.add(DocItem("腰围(cm)", vm.cleanValue(doc.waistline.toString())))
                doc.healthRecords?.forEach { 
                    // A record without a name shows as "无".
                    docList.add(DocItem(it.record_type_name ?: "", it.record_name ?: "无", true)) 
                }
            }
            // postValue is used because this runs on a background coroutine.
            vm.healthDocs.postValue(docList)
            vm.healthDocs.state.postValue(StateLiveData.State.Success)
        } else {
            vm.healthDocs.postError()
        }
    }
}
