/*
 * Loads one page of Article items: loadData posts the inherited pageNum as form parameters on a
 * GlobalScope coroutine and passes the decoded list, or null, to applyPage.
 */
package com.garvefen.common.vm

import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post

class DoctorArticleVM : PageListVM<Article>() {

    override fun loadData() {
        GlobalScope.launch {
            val r = "article/list_doctor".http().params(
                "page" to pageNum,
                "doctor_id" to "null"
            ).post<HttpResult<ListWrapper<Article>?>>().await()
            applyPage(r?.data)
        }
    }
}
