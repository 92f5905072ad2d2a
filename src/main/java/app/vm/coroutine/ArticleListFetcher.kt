package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.Article
import com.garvefen.common.bean.HttpResult

/**
 * Articles of one subject word (theme) for a customer; null when the request or parsing fails.
 */
class ArticleListFetcher(private val subjectId: Long, private val customerId: Long) {

    /**
     * null covers both a failed request and a response without data.
     */
    suspend fun fetch(): List<Article>? =
        "article/list/subject".http().params("subject_id" to subjectId, "customer_id" to customerId)
            .post<HttpResult<List<Article>>>().await()?.data
}
