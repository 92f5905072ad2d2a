/*
 * Stores a failure record in the database, drops it from the in-memory queue, clears the sending
 * flag and starts the next pending upload.
 */
package app.im.upload

import app.display.Logger
import com.garvefen.common.data.AppDatabase
import com.garvefen.common.im.bean.SendErrorMessageInfo

suspend fun SendErrorManager.insertErrorMessage(info: SendErrorMessageInfo) {

    // Checking by id first keeps a record with the same id from being inserted twice.
    val list = AppDatabase.getInstance(context).messageDao().queryById(info.id)
    if (list.isEmpty()){
        Logger.log("插入数据")
        AppDatabase.getInstance(context).messageDao().insert(info)
    }
    pendingMessages.remove(info)
    sending = false

    if (pendingMessages.size > 0){
        uploadError(pendingMessages[0])
    }
}
