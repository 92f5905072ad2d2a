/*
 * Queues records of failed instant-message sends and reports them one at a time to the server
 * through ChatApi.notifyImFail. Records come from callers of enqueueError, or from the current
 * user's database rows when enqueueError gets null and the queue is empty. Only the head of
 * pendingMessages is uploaded, and only while sending is false. uploadError feeds uploadLiveData,
 * which UploadLogObserver watches, and the delete and insert extensions clear the flag and start
 * the next head. One process-wide instance comes from getInstance.
 */
package app.im.upload

import android.content.Context
import androidx.lifecycle.LiveData
import app.chat.api.ChatApi
import app.display.Logger
import app.network.JsonRequestBody
import app.network.NetworkBoundResource
import app.network.RetrofitClient
import app.ui.view.SpHelper
import com.google.gson.Gson
import com.garvefen.common.bean.User
import com.garvefen.common.data.AppDatabase
import com.garvefen.common.im.bean.SendErrorMessageInfo
import com.garvefen.common.livedata.SingleSourceLiveData
import com.garvefen.common.network.model.RequestResult
import com.garvefen.common.network.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendErrorManager(var context: Context) {

    var api: ChatApi = RetrofitClient.instance.createService(ChatApi::class.java)
    var currentMessage: SendErrorMessageInfo? = null
    var sending = false
    /**
     * Read once at construction from the "user_group" preferences; stays null when no user JSON is
     * stored.
     */
    var user: User? = SpHelper.sp(this, "user_group").let { preferences ->
        val json = preferences.getString("user", null)
        if (!json.isNullOrEmpty()) {
            preferences.getString("user", null)?.let { Gson().fromJson<User>(it, UserTypeTokenInit().type) }
        } else {
            null
        }
    }
    val uploadLiveData: SingleSourceLiveData<Resource<Boolean>> = SingleSourceLiveData()
    val pendingMessages: ArrayDeque<SendErrorMessageInfo> = ArrayDeque()

    init {
        // observeForever has no lifecycle owner, so this observer stays attached for the manager's
        // whole lifetime.
        uploadLiveData.observeForever(UploadLogObserver(this))
    }


    /**
     * A null argument means resume: reload a missing user, restart the queued head, or fill an
     * empty queue from stored rows.
     */
    fun enqueueError(info: SendErrorMessageInfo?){
        if (info == null){
            if (user == null){
                val preferences = SpHelper.sp(this, "user_group")
                val json = preferences.getString("user", null)
                user = if (!json.isNullOrEmpty()) {
                    preferences.getString("user", null)?.let { Gson().fromJson<User>(it, UserTypeTokenRetry().type) }
                } else {
                    null
                }
            }

            if (pendingMessages.size > 0){
                if (!sending){
                    uploadError(pendingMessages[0])
                }
            }else{
                val currentUser = user
                if (currentUser != null) {
                    // The database query runs in a coroutine on the main dispatcher, so the queue
                    // is filled after this call returns.
                    CoroutineScope(Dispatchers.Main).launch {
                        val list = AppDatabase.getInstance(context).messageDao().queryByUserId(currentUser.nowId.toString())
                        Logger.log("查询到的数据长度为${list.size}")
                        if (list.isNotEmpty()){
                            pendingMessages.addAll(list)
                            if (!sending){
                                if (pendingMessages.size > 0){
                                    uploadError(pendingMessages[0])
                                }
                            }
                        }

                    }
                }
            }


        }else{
            // New records join the tail, and the upload starts only if nothing is in flight.
            pendingMessages.addLast(info)
            if (!sending){
                if (pendingMessages.size > 0) {
                    uploadError(pendingMessages[0])
                }
            }
        }
    }

    /**
     * The record stays in pendingMessages; currentMessage only remembers which one is being sent.
     */
    fun uploadError(sendErrorMessageInfo: SendErrorMessageInfo){


        currentMessage = sendErrorMessageInfo
        // These four fields become the JSON request body sent by notifyImFail.
        val map = HashMap<String?, Any?>()
        map["targetId"] = sendErrorMessageInfo.targetId
        map["userId"] = sendErrorMessageInfo.userId
        map["type"] = sendErrorMessageInfo.type
        map["errorType"] = sendErrorMessageInfo.errorType


        // setSource swaps the source of uploadLiveData for the new request, and the resource only
        // defines createCall.
        uploadLiveData.setSource(object: NetworkBoundResource<Boolean?,  RequestResult<Boolean>>() {

            override fun createCall(): LiveData<RequestResult<Boolean>> {
                return api.notifyImFail(JsonRequestBody.instance.toRequestBody(map))
            }
        }.asLiveData())
    }

    companion object {
        @Volatile
        private var instance: SendErrorManager? = null

        fun getInstance(context: Context): SendErrorManager{

            // Double-checked locking on the @Volatile field creates a single instance, built on
            // the application context rather than the caller's.
            return instance ?: synchronized(this){
                instance ?: SendErrorManager(context.applicationContext)
                    .also { instance = it }
            }
        }
    }

}
