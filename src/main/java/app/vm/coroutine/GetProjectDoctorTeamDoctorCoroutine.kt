/*
 * Fetches the doctors of one team from project/doctor/team/doctor, sending the team id under the
 * key id, and returns the decoded user list. It registers the call under its tag and runs it
 * synchronously. It completes the deferred on every branch before awaiting it, so await returns at
 * once.
 */
package app.vm.coroutine

import com.garvefen.common.androidktx.okhttp.OkWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.bean.HttpResult
import com.garvefen.common.bean.User
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import com.garvefen.common.androidktx.okhttp.http

class GetProjectDoctorTeamDoctorCoroutine(private val teamId: Long) {
	suspend operator fun invoke(): List<User> {
		val request = "project/doctor/team/doctor".http()
		val params = mapOf(
			"id" to teamId
		).toJson()
		val requestBody = request.buildPostRequest(params)
		val call = OkWrapper.okHttpClient.newCall(requestBody.newBuilder().tag(request.tag()).build())
		OkWrapper.requestCache[request.tag()] = call
		val deferred = CompletableDeferred<HttpResult<List<User>>?>()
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
						deferred.complete(result as HttpResult<List<User>>)
					}
					File::class.java -> {
						val file = File(request.savePath!!)
						if (!file.exists()) {
							file.createNewFile()
						}
						val inS = response.body!!.byteStream()
						inS.copyTo(FileOutputStream(file))
						deferred.complete(file as HttpResult<List<User>>)
					}
					else -> {
						val json = response.body!!.string()
						// The TypeToken subclass keeps the generic argument List<User> at runtime,
						// which a raw class would lose, so Gson can build User elements.
						deferred.complete(Gson().fromJson<HttpResult<List<User>>?>(json, TeamDoctorResultType().type))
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

		// A failed request, an exception or a null data field all yield an empty ArrayList, so
		// callers never receive null.
		return result?.data ?: ArrayList()
	}

	private class TeamDoctorResultType : TypeToken<HttpResult<List<User>?>>()
}
