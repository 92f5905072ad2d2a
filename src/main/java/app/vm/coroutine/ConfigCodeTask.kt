package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.http
import com.garvefen.common.androidktx.okhttp.post
import com.garvefen.common.bean.ConfigCode
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the config code lists (DOCTOR_TITLE). The shrunk code keeps no path for it; "config/code"
 * follows the other config/ paths of the old client.
 */
suspend fun getConfigCode(): ConfigCode? = withContext(Dispatchers.IO) {
    "config/code".http().post<HttpResult<ConfigCode>>().await()?.data
}
