package app.im

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

class NotificationHelper(mContext: Context) {
    var channel: NotificationChannel? = null
    val notificationManager =
        (mContext.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
    companion object {
        @Volatile
        @JvmField
        var instance: NotificationHelper? = null
    }
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelID: String, channelName: String, importance: Int) {
        channel = NotificationChannel(channelID, channelName, importance)
        notificationManager.createNotificationChannel(channel!!)
    }

}
