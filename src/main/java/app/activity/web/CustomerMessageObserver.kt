/*
 * Turns each JSON push payload into a system notification, but only when its msgType is the
 * new-appointment-state type; other messages are parsed and then dropped. The notification's
 * intent opens AppointDetailNewFragment inside AppointServiceDetailActivity and carries the order
 * id under "appointOrderId".
 */
package app.activity.web

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import com.garvefen.common.im.bean.HealthCustomerMessage
import com.garvefen.healthmgr.act.MainActivity
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import kotlin.random.Random

class CustomerMessageObserver(private val activity: MainActivity) : Observer<String?> {
    override fun onChanged(content: String?) {

        val defIndex = MainActivity.defaultPosition

        // The `as String` cast throws on a null payload, so the LiveData this observes must never
        // emit null.
        val bean = GsonUtils.fromJson(content as String, HealthCustomerMessage::class.java)
        if (bean.msgType == "TYPE_CUSTOMER:NEW_APPOINT_STATE"){
            val appointOrderId = bean.data.id
            val args = Bundle().apply {
                putInt("appointOrderId", appointOrderId)
            }
            val intent: Intent = QMUIFragmentActivity.intentOf(
                activity,
                AppointServiceDetailActivity::class.java,
                AppointDetailNewFragment::class.java,
                args,
            )
            // Falls back to a fixed message text when the payload has no value.
            val message = bean.value ?: "您有一条新消息"
            // 以随机数作为通知 id
            NotificationUtils.notify(Random.nextInt(), NotificationConfigurer(message, intent))
        }
    }

}
