package com.garvefen.common.vm

import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DoctorArticleVM : PageListVM<Article>() {

    override fun loadData() {
        GlobalScope.launch {
            val r = "article/list_doctor".post2(
                "page" to pageNum,
                "doctor_id" to "null"
            ).await<HttpResult<ListWrapper<Article>?>>()
            // A null response is handed to applyPage unchanged.
            applyPage(r?.data)
        }
    }
}
