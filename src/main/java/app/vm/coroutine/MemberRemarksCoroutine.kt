package app.vm.coroutine

import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.postJson
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the remark of a contact (contract id) and whether it shows instead of the name; null when
 * the request fails.
 */
suspend fun saveContractRemarks(id: String, remarks: String, showType: String): String? = withContext(Dispatchers.IO) {
    "contract/remarks".http().postJson<HttpResult<String>>(mapOf("id" to id, "remarks" to remarks, "show_type" to showType).toJson()).await()?.data
}
