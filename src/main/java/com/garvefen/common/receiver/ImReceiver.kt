/*
 * Handles Rong push callbacks: it routes notification taps to the conversation list or the
 * launcher screen, builds a local system notification with a tap target for each arriving push,
 * and reacts to third-party push state codes. On arrival the payload is read from pushData or,
 * when that is empty, from extra, and both are parsed by Gson into PushData, whose type field
 * selects the destination activity and its extras. Whether the built notification gets a tap
 * target depends on a local flag set from the signed-in user in AppVm and from the chosen branch.
 * All activity starts and pending intents use App.context rather than the callback's context.
 */
package com.garvefen.common.receiver

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.NotificationUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.App
import com.garvefen.common.R
import com.garvefen.common.act.ArticleDetailActivity
import com.garvefen.common.androidktx.base.WebActivity
import com.garvefen.common.androidktx.core.loge
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.vm.AppVm
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage
import java.io.Serializable
import kotlin.random.Random

/**
 * Receiver for Rong push events; every callback logs through loge before acting.
 */
class ImReceiver : PushMessageReceiver() {
    /**
     * 通知点击事件
     */
    override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, message: PushNotificationMessage?): Boolean {
        loge(this, "==============推送 : 通知点击事件 $pushType")
        loge(this, "==============推送 : 通知点击事件 ${message?.toJson()}")
        // Only messages whose pushFlag is the string "true" trigger navigation; any other value
        // falls through and the tap starts nothing here.
        val pushFlag = message!!.pushFlag
        if (TextUtils.equals("true", pushFlag)) {
            loge(this, "==============推送 : 通知点击事件 - 项目: ${App.context.packageName}")
            // 群组消息打开会话列表
            if (TextUtils.equals("GROUP", message.conversationType.toString())) {
                // Builds an implicit VIEW intent on the rong scheme with the app's own package as
                // host, so the screen whose intent filter matches that data is resolved; NEW_TASK
                // is needed because App.context is not an activity.
                val data = Uri.parse("rong://" + App.context.packageName + "/conversationlist?isFromPush=true")
                val intentForPush = Intent("android.intent.action.VIEW", data)
                intentForPush.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.context.startActivity(intentForPush)
            } else {
                // 其他消息打开应用启动页
                val launchIntent = App.context.packageManager.getLaunchIntentForPackage(App.context.packageName)
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.context.startActivity(launchIntent)
            }
        }
        // Returns true on every path, including when nothing was started.
        return true
    }

    /**
     * 推送通知，到达事件
     */
    override fun onNotificationMessageArrived(context: Context?, pushType: PushType?, message: PushNotificationMessage?): Boolean {
        loge(this, "==============推送 : 新消息 ${message?.toJson()}")
        // When pushData equals this fixed marker string, the method returns before any
        // notification is built.
        if (!TextUtils.isEmpty(message?.pushData) && TextUtils.equals("2222222222", message?.pushData)) {
            // 聊天消息不弹通知
            loge(this, "==============推送 : 新消息 聊天消息")
            return true
        }

        // A random id per notification keeps later pushes from replacing earlier ones in the
        // shade.
        NotificationUtils.notify(Random.nextInt()) {
            // 非 0 时设置点击跳转
            var pushId = if (AppVm.user.value != null) 1 else 0
            val intent = Intent()
            var title = ""
            var content = ""
            if (!TextUtils.isEmpty(message?.pushData)) {
                // Lenient Gson with a fixed date pattern; on this path msgType picks the target,
                // the title comes from pushContent and the content text stays empty.
                val pushData: PushData? = message?.pushData?.let { json ->
                    GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<PushData>(json, object : TypeToken<PushData>() {}.type)
                }
                title = message?.pushContent!!
                when (pushData?.msgType) {
                    "TYPE_CUSTOMER:HEALTH_BASIC_ASSESSMENT" -> {
                        try {
                            // Both health branches open WebActivity with serviceName as title and
                            // a URL built from the current user's customer_id and the payload's
                            // serviceId.
                            intent.setClass(App.context, WebActivity::class.java)
                            intent.putExtra("title", pushData?.data?.serviceName)
                            intent.putExtra(
                                "url",
                                "https://www.care-service.example/customer-service/?customer_id=${AppVm.user.value?.customer_id}&service_id=${pushData?.data?.serviceId}"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "TYPE_CUSTOMER:HEALTH_CHECK_PLAN" -> {
                        intent.setClass(App.context, WebActivity::class.java)
                        intent.putExtra("title", pushData?.data?.serviceName)
                        intent.putExtra(
                            "url",
                            "https://www.care-service.example/customer-service/?customer_id=${AppVm.user.value?.customer_id}&service_id=${pushData?.data?.serviceId}"
                        )
                    }
                    // 医生端预约被预订
                    "TYPE_DOCTOR:NEW_APPOINT" -> {
                        // Sets only an action and no class, so the system resolves the target
                        // through intent filters; state 1 marks a new appointment.
                        intent.action = "doctor.ZXOrderActivity"
                        //传递一个参数标记1,当前为新增预约
                        intent.putExtra("state", 1)
                    }
                    else -> {
                    }
                }
            } else {
                // With no pushData, the JSON in extra supplies title, content, type, value and
                // url; a missing title or content becomes an empty string.
                val pushData: PushData? = message?.extra?.let { json ->
                    GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<PushData>(json, object : TypeToken<PushData>() {}.type)
                }
                title = pushData?.title ?: ""
                content = pushData?.content ?: ""
                when (pushData?.type) {
                    "TYPE_CUSTOMER:PUSH_ARTICLE" -> {
                        intent.setClass(App.context, ArticleDetailActivity::class.java)
                        // toLongOrNull yields null for a non-numeric value, and the Serializable
                        // cast selects the Serializable putExtra overload, so the extra holds a
                        // Long or null.
                        intent.putExtra("id", pushData?.value?.toLongOrNull() as Serializable?)
                    }
                    else -> {
                        // Any other type, including a null one, opens the decoded url in
                        // WebActivity and forces pushId to 1, so the tap works even with no
                        // signed-in user.
                        intent.setClass(App.context, WebActivity::class.java)
                        intent.putExtra("title", pushData?.title)
                        intent.putExtra("url", EncodeUtils.urlDecode(pushData?.url))
                        pushId = 1
                    }
                }
            }
            AppVm.isDoctor()
            it.setSmallIcon(R.mipmap.ic_app_logo).setContentTitle(title).setContentText(content).setAutoCancel(true)
            // Example: a signed-out user receiving pushData with HEALTH_CHECK_PLAN leaves pushId
            // at 0, so the notification shows with no tap action; the extra path's default branch
            // sets pushId to 1 and a tap opens WebActivity.
            if (pushId != 0) {
                // A random request code keeps each pending intent distinct, so FLAG_UPDATE_CURRENT
                // cannot overwrite another notification's extras; an explicit mutability flag is
                // required on Android 12 and later.
                it.setContentIntent(PendingIntent.getActivity(App.context, Random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
        }
        return true
    }

    /**
     * 第三方推送状态回调
     */
    override fun onThirdPartyPushState(pushType: PushType?, action: String?, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)
        loge(this, "==============第三方推送状态回调: $pushType ,: $resultCode")
        // Codes 1, 2 and 6 are passed to resolveHWPushError with the current top activity; 0, 3,
        // 4, 5 and any other code only get logged.
        when (resultCode.toInt()) {
            0 -> {}
            1 -> RongPushClient.resolveHWPushError(ActivityUtils.getTopActivity(), resultCode)
            2 -> RongPushClient.resolveHWPushError(ActivityUtils.getTopActivity(), resultCode)
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> RongPushClient.resolveHWPushError(ActivityUtils.getTopActivity(), resultCode)
        }
    }
}
