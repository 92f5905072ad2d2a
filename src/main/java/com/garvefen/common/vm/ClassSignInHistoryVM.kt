/*
 * Loads one page of RecordsBean entries for one class: loadData starts a GlobalScope coroutine,
 * posts classId and the inherited pageNum, and passes the decoded list, or null, to applyPage in
 * PageListVM.
 */
package com.garvefen.common.vm

import app.vm.coroutine.AppSession
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.RecordsBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.postJson

class ClassSignInHistoryVM : PageListVM<RecordsBean>() {
    /**
     * Read only when the coroutine builds the request map, so set it before calling loadData.
     */
    var classId: Long? = null
    override fun loadData() {
        GlobalScope.launch {
            // Chosen from AppSession.isDoctor on every load; both endpoints take the same body and
            // response type.
            val url = if (AppSession.isDoctor) "project/doctor/zone/list" else "project/term/zone/list"
            // sent as a JSON body rather than form parameters
            val r = url.http().postJson<HttpResult<ListWrapper<RecordsBean>?>>(
                mapOf(
                    "id" to classId,
                    "page" to pageNum
                ).toJson()
            ).await()
            applyPage(r?.data)
        }
    }
}
