package app.vm.coroutine

import app.net.http.HttpClientHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.just.agentweb.LogUtils
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream

/**
 * Loads the chat detail for one IM group within a term; null means the request failed or the reply
 * held no data.
 */
class GetProjectDoctorTermChatDetailCoroutine(
	private val groupImId: String,
	private val termId: Long
) {
	suspend operator fun invoke(): ProjectBean.ProjectClassBean? {
		val request = LogUtils.W0("project/doctor/term/chat/detail", null, null, false, 7)
		val params = LogUtils.o2(mapOf(
			"groupImId" to groupImId,
			"termId" to termId
		))
		val requestBody = request.request(request.jsonBody(params))
		// The request's tag keys the call in the shared map, which is how outside code can cancel
		// it.
		val call = HttpClientHolder.client.newCall(requestBody.newBuilder().tag(request.tag).build())
		HttpClientHolder.calls[request.tag] = call
		val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean>?>()
		deferred.invokeOnCompletion {
			// a cancelled request is dropped from the pending calls and aborted
			if (deferred.isCancelled) {
				HttpClientHolder.calls.remove(request.tag)
				call.cancel()
			}
		}
		val resultClass: Class<*> = HttpResult::class.java
		try {
			val response = call.execute()
			if (response.isSuccessful && response.body != null) {
				// With resultClass fixed to HttpResult, Gson parsing in the else branch is the
				// only path taken.
				when (resultClass) {
					String::class.java -> {
						val result = response.body!!.string()
						deferred.complete(result as HttpResult<ProjectBean.ProjectClassBean>)
					}
					File::class.java -> {
						val file = File(request.filePath)
						if (!file.exists()) {
							file.createNewFile()
						}
						val inS = response.body!!.byteStream()
						inS.copyTo(FileOutputStream(file))
						deferred.complete(file as HttpResult<ProjectBean.ProjectClassBean>)
					}
					else -> {
						val json = response.body!!.string()
						// The TypeToken keeps the generic argument so Gson builds ProjectClassBean
						// instead of a plain map.
						deferred.complete(Gson().fromJson<HttpResult<ProjectBean.ProjectClassBean>?>(json, TermChatDetailResultType().type))
					}
				}
			} else {
				deferred.complete(null)
			}
		} catch (e: Exception) {
			e.printStackTrace()
			deferred.complete(null)
		} finally {
			// Cleared in finally so both success and exceptions leave the calls map without this
			// tag.
			HttpClientHolder.calls.remove(request.tag)
		}
		val result = deferred.await()

		return result?.data
	}

	private class TermChatDetailResultType : TypeToken<HttpResult<ProjectBean.ProjectClassBean?>>()
}
