/*
 * Removes a reported failure record from the database, clears the sending flag, and starts
 * uploading the head of the pending queue if any remain.
 */
package app.im.upload

import app.display.Logger
import com.garvefen.common.data.AppDatabase
import com.garvefen.common.im.bean.SendErrorMessageInfo

suspend fun SendErrorManager.deleteErrorMessage(info: SendErrorMessageInfo) {
    Logger.log("从数据库中删除数据----")
    AppDatabase.getInstance(context).messageDao().delete(info)
    sending = false

    if (pendingMessages.size > 0){
        uploadError(pendingMessages[0])
    }
}
