package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ListWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first page of a doctor's popular-science articles; null when the request fails.
 */
suspend fun fetchDoctorArticles(doctorId: Long): ListWrapper<Article>? = withContext(Dispatchers.IO) {
    "article/list_doctor".http().params("page" to 1, "doctor_id" to doctorId).post<HttpResult<ListWrapper<Article>>>().await()?.data
}
