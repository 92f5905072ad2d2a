/*
 * Serializes a map with Gson and wraps the JSON as a UTF-8 application/json OkHttp body.
 */
package app.network

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** JSON request bodies of the Retrofit APIs. */
object JsonRequestBody {
    /**
     * JvmStatic lets Java call this as JsonRequestBody.toRequestBody(map).
     */
    @JvmStatic
    fun toRequestBody(map: Map<String, Any?>): RequestBody =
        Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
}
