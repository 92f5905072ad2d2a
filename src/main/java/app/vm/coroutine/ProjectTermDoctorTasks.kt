package app.vm.coroutine

import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.postJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean

/**
 * The plan a doctor wrote for one customer in a term (doctor tools); null when none or on failure.
 */
class ProjectTermFilesTask(private val customerId: Long, private val termId: Long) {
    /**
     * Keys here are camelCase, unlike the snake_case params of the other requests.
     */
    suspend fun run(): ProjectBean.ProjectClassBean? = "project/doctor/term/plan/get".http()
        .postJson<HttpResult<ProjectBean.ProjectClassBean>>(mapOf("customerId" to customerId, "termId" to termId).toJson())
        .await()?.data
}

/**
 * Publishes a notice to the members of a term (doctor tools); the server's count, null on failure.
 */
class ProjectTermNoticeTask(private val termId: Long, private val content: String) {
    /**
     * The count is the server's data field as is; null means failure or no data.
     */
    suspend fun run(): Int? = "project/doctor/term/notice/push".http()
        .postJson<HttpResult<Int>>(mapOf("termId" to termId, "content" to content).toJson())
        .await()?.data
}
