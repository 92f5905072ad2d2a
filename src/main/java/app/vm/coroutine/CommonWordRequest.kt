package app.vm.coroutine

import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.postJson
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes one common word through path (the service or the customer endpoint); null when the
 * request fails.
 */
suspend fun deleteCommonWord(path: String, id: Int): Any? = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher, so callers may be on the main thread; the body is {"id": id}.
    path.http().postJson<HttpResult<Any>>(mapOf("id" to id).toJson()).await()?.data
}
