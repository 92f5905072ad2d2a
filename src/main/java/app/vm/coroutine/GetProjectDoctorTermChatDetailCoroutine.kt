/*
 * Loads the chat detail of a term from project/doctor/term/chat/detail, keyed by the group IM id
 * and term id. It returns the detail as a ProjectBean.ProjectClassBean, or null on failure. The
 * request is tracked in OkWrapper.requestCache by tag only while it runs. The deferred is
 * completed before it is awaited, so the result is ready when await is reached.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.ProjectBean
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import com.garvefen.common.androidktx.okhttp.http

class GetProjectDoctorTermChatDetailCoroutine(
	private val groupImId: String,
	private val termId: Long
) {
	suspend operator fun invoke(): ProjectBean.ProjectClassBean? {
		val request = "project/doctor/term/chat/detail".http()
		val params = mapOf(
			"groupImId" to groupImId,
			"termId" to termId
		).toJson()
		val requestBody = request.buildPostRequest(params)
		val call = OkWrapper.okHttpClient.newCall(requestBody.newBuilder().tag(request.tag()).build())
		OkWrapper.requestCache[request.tag()] = call
		val deferred = CompletableDeferred<HttpResult<ProjectBean.ProjectClassBean>?>()
		// If the deferred is cancelled, this handler drops the cache entry and cancels the OkHttp
		// call, while ordinary completion leaves the cleanup to the finally block.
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
			if (response.isSuccessful && response.body != null) {
				when (resultClass) {
					String::class.java -> {
						val result = response.body!!.string()
						deferred.complete(result as HttpResult<ProjectBean.ProjectClassBean>)
					}
					File::class.java -> {
						val file = File(request.savePath!!)
						if (!file.exists()) {
							file.createNewFile()
						}
						val inS = response.body!!.byteStream()
						inS.copyTo(FileOutputStream(file))
						deferred.complete(file as HttpResult<ProjectBean.ProjectClassBean>)
					}
					else -> {
						val json = response.body!!.string()
						deferred.complete(Gson().fromJson<HttpResult<ProjectBean.ProjectClassBean>?>(json, TermChatDetailResultType().type))
					}
				}
			} else {
				response.close()
				deferred.complete(null)
			}
		} catch (e: Exception) {
			// Any exception, including I/O or Gson parse errors, is printed and mapped to a null
			// result.
			e.printStackTrace()
			deferred.complete(null)
		} finally {
			OkWrapper.requestCache.remove(request.tag())
		}
		val result = deferred.await()

		// Null when the request failed or the reply carried no data.
		return result?.data
	}

	private class TermChatDetailResultType : TypeToken<HttpResult<ProjectBean.ProjectClassBean?>>()
}
