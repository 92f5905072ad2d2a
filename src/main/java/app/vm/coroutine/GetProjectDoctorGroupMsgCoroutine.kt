/*
 * Posts a group message for a term to the project/doctor/group/msg endpoint. It returns the data
 * field of the decoded reply, or null on any failure. The call is built from the wrapper's request
 * and registered in OkWrapper.requestCache under the request tag while it runs. It is executed
 * synchronously with OkHttp, so the calling thread blocks until the reply arrives.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import com.garvefen.common.androidktx.okhttp.http

class GetProjectDoctorGroupMsgCoroutine(
	private val termId: Long,
	private val sender: Long,
	private val content: String,
	private val attachment: String,
	private val msgGroupIds: List<String>
) {
	suspend operator fun invoke(): Int? {
		val request = "project/doctor/group/msg".http()
		// The attachment is sent under the JSON key attache, and msgGroupIds goes as a list.
		val params = mapOf(
			"termId" to termId,
			"sender" to sender,
			"content" to content,
			"attache" to attachment,
			"msgGroupIds" to msgGroupIds
		).toJson()
		val requestBody = request.buildPostRequest(params)
		val call = OkWrapper.okHttpClient.newCall(requestBody.newBuilder().tag(request.tag()).build())
		// The tag entry lets the shared cache reach the in-flight call, and the finally block
		// removes it again whatever the outcome.
		OkWrapper.requestCache[request.tag()] = call
		val deferred = CompletableDeferred<HttpResult<Int>?>()
		deferred.invokeOnCompletion {
			// a cancelled request is dropped from the pending calls and aborted
			if (deferred.isCancelled) {
				OkWrapper.requestCache.remove(request.tag())
				call.cancel()
			}
		}
		val resultClass: Class<*> = HttpResult::class.java
		try {
			val response = call.execute()
			// OkHttp counts only 2xx codes as successful, so a 500 reply skips parsing. Its
			// response is closed to free the connection, and the result becomes null.
			if (response.isSuccessful && response.body != null) {
				when (resultClass) {
					String::class.java -> {
						val result = response.body!!.string()
						deferred.complete(result as HttpResult<Int>)
					}
					File::class.java -> {
						val file = File(request.savePath!!)
						if (!file.exists()) {
							file.createNewFile()
						}
						val inS = response.body!!.byteStream()
						inS.copyTo(FileOutputStream(file))
						deferred.complete(file as HttpResult<Int>)
					}
					else -> {
						val json = response.body!!.string()
						deferred.complete(Gson().fromJson<HttpResult<Int>?>(json, GroupMsgResultType().type))
					}
				}
			} else {
				response.close()
				deferred.complete(null)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			deferred.complete(null)
		} finally {
			OkWrapper.requestCache.remove(request.tag())
		}
		val result = deferred.await()

		return result?.data
	}

	private class GroupMsgResultType : TypeToken<HttpResult<Int?>>()
}
