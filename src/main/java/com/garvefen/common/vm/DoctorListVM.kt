/*
 * Loads one page of User entries: loadData posts pageNum and doctorType as form parameters, awaits
 * the reply, then hands its data, or null, to applyPage.
 */
package com.garvefen.common.vm

import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import com.garvefen.common.bean.User
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post

class DoctorListVM : PageListVM<User>() {
    /**
     * Sent as the type parameter, read on each load; it starts at 1.
     */
    var doctorType = 1

    override fun loadData() {
        GlobalScope.launch {
            val r = "doctor/list/type"
                .http().params("page" to pageNum, "type" to doctorType)
                .post<HttpResult<ListWrapper<User>?>>().await()
            applyPage(r?.data)
        }
    }
}
