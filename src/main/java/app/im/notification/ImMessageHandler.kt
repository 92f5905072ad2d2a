package app.im.notification

import android.content.Intent
import android.text.TextUtils
import app.ui.view.SpHelper
import app.user.token.UserTokenStore
import app.vm.coroutine.AppSession
import app.vm.coroutine.CardDateAction
import app.vm.coroutine.UpdateUserNowTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.androidktx.core.toJson
import com.garvefen.common.App
import com.garvefen.common.im.bean.HealthCustomerMessage
import com.garvefen.common.vm.FriendListVM
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import kotlin.random.Random

class ImMessageHandler() : MessageListener {
    /**
     * 用户收到消息
     *
     * @param message 收到的消息实体。
     * @param receivedProfile 收到的消息扩展信息
     */
    override fun onMessageReceived(
        message: Message,
        receivedProfile: ReceivedProfile
    ) {
        val healthCustomerMsg = message.content as HealthCustomerMessage
        val activity = ActivityUtils.getTopActivity()
        if (null == activity) {
            LogUtils.d("==============推送信息 - 打开APP")
            LogUtils.d("==============推送信息 : " + healthCustomerMsg.toJson())
            //没有打开APP
            val startActivity =
                App.getAppContext().packageManager.getLaunchIntentForPackage(
                    App.getAppContext().packageName
                )
            if (startActivity != null) {
                dispatchToMain(
                    healthCustomerMsg,
                    startActivity
                )
            }
        } else {
            LogUtils.i("==============推送信息 - APP已开启")
            LogUtils.i("==============推送信息 : " + healthCustomerMsg.toJson())
            //打开APP页面
            when (healthCustomerMsg.msgType) {
                //推送信息类型
                //用户类型
                "TYPE_CUSTOMER:CARD_DATE" -> {
                    LogUtils.i("==============站内信 : 会员卡到期")
                    AppSession.customerStatusData.launch { CardDateAction(AppSession.userData.value?.customer_id ?: 0).run() }
                }
                //服务进度更新消息1
                "TYPE_CUSTOMER:BASIC_SERVICE_MSG" -> {
                    LogUtils.i("==============站内信 : 服务进度更新1")
                    LiveEventBus.get<String>("NewServiceMsg").broadcast("")
                }
                //服务进度更新消息2
                "TYPE_CUSTOMER:SPECIAL_SERVICE_MSG" -> {
                    LogUtils.i("==============站内信 : 服务进度更新2")
                    LiveEventBus.get<String>("NewServiceMsg").broadcast("")
                }
                //服务进度更新消息3
                "TYPE_CUSTOMER:ASSIST_SERVICE_MSG" -> {
                    LogUtils.i("==============站内信 : 服务进度更新3")
                    LiveEventBus.get<String>("NewServiceMsg").broadcast("")
                }
                //基础评估
                "TYPE_CUSTOMER:HEALTH_BASIC_ASSESSMENT" -> {
                    LogUtils.i("==============站内信 : 基础评估")
                }
                //健检计划
                "TYPE_CUSTOMER:HEALTH_CHECK_PLAN" -> {
                    LogUtils.i("==============站内信 : 健检计划")
                }
                //免打扰变动
                "TYPE_CUSTOMER:CONTRACT_FRIEND_CHANGE" -> {
                    LogUtils.i("==============站内信 : 消息免打扰变动")
                    if(TextUtils.equals("friend_status",healthCustomerMsg.data.type.toString())){
                        val friend_id = healthCustomerMsg.data.friend_id.toString()
                        FriendListVM.getAllMembers()
                        LiveEventBus.get<String>("BlockMsg").broadcast(friend_id)
                    }
                }
                //医生团队变更
                "TYPE_CUSTOMER:FDT_CHANGE" -> {
                    LogUtils.i("==============站内信 : 医生团队改变")
                    AppSession.userData.launch { UpdateUserNowTask().run() }
                }
                //医生变更强提醒
                "TYPE_DOCTOR:FDT_CHANGE_IM_REMIND" -> {
                    LogUtils.i("==============站内信 : 医生强提醒变动")
                    LiveEventBus.get<String>("fdtChangeImRemind").broadcast("")
                }
                //客服变更强提醒
                "TYPE_DOCTOR:CST_CHANGE_IM_REMIND" -> {
                    LogUtils.i("==============站内信 : 客服强提醒变动")
                    LiveEventBus.get<String>("cstChangeImRemind").broadcast("")
                }
                //会员信息变更
                "TYPE_DOCTOR:CUSTOMER_LIST_CHANGE" -> {
                    LogUtils.i("==============站内信 : 收到会员的变更消息")
                    LiveEventBus.get<String>("DoctorCustomerListChange").broadcast("")
                }
                //状态消息：登录有效且消息未延迟时刷新
                "TYPE_CUSTOMER:STATE" -> {
                    val messageDelayed = message.receivedTime - message.sentTime
                    if (AppSession.getUserT != 4 && (!UserTokenStore.instance.getToken().isNullOrBlank() && messageDelayed < 10 * 1000)) {
                        AppSession.getUserT = 4
                        App.engine?.run {
                            refresh()
                        }
                    }
                }
                //官方消息
                "TYPE_ALL:SYSTEM_MESSAGE" -> {
                        LogUtils.i("==============站内信 : 官方消息")
                        val mCustomerId: Long
                        var intentionMessageNum: Int
                        if ("OfficialMessageActivity" == ActivityUtils.getTopActivity().javaClass
                                .simpleName
                        ) {
                            val intent1 = Intent(
                                ActivityUtils.getTopActivity(),
                                Class
                                    .forName("com.garvefen.healthdoctor.sysMsg.act.OfficialMessageActivity")
                            )
                            dispatchToMain(healthCustomerMsg, intent1)
                        } else {
                            mCustomerId = AppSession.userData.value?.nowId ?: 0
                            intentionMessageNum =
                                SpHelper.getSharedPreferences(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_official_message_num", 0)
                            intentionMessageNum++
                            SpHelper.putInt(
                                SpHelper.getSharedPreferences(this, "chat_sp_group"),
                                mCustomerId.toString() + "_official_message_num", intentionMessageNum
                            )
                            healthCustomerMsg.data.customer_id = mCustomerId.toString()
                        }
                        LiveEventBus.get<Boolean>("SystemMessage").broadcast(false)
                }
                //视频会议状态
                "TYPE_MEET:STATE" -> {
                    if ("MeetHistoryActivity" != ActivityUtils.getTopActivity().javaClass
                            .simpleName
                    ) {
                        val startActivity1 =
                            App.getAppContext().packageManager.getLaunchIntentForPackage(
                                App.getAppContext().packageName
                            )
                        if (startActivity1 != null) {
                            dispatchToMain(healthCustomerMsg, startActivity1)
                        }

                        val mCustomerId =
                            AppSession.userData.value?.nowId ?: 0
                        val intentionMessageNum =
                            SpHelper.getSharedPreferences(this, "chat_sp_group")
                                .getInt(mCustomerId.toString() + "_room_video_num", 0)
                        SpHelper.putInt(
                            SpHelper.getSharedPreferences(this, "chat_sp_group"),
                            mCustomerId.toString() + "_room_video_num",
                            intentionMessageNum + 1
                        )
                        LiveEventBus.get<String>("RoomVideoMsg").broadcast("")
                    }
                }
                "TYPE_INTENTION_PROCESSING_REMINDER" -> {
                    if ("WorkNoticeActivity" != ActivityUtils.getTopActivity().javaClass
                            .simpleName
                    ) {
                        val mCustomerId =
                            AppSession.userData.value?.nowId ?: 0
                        val intentionMessageNum =(
                                SpHelper.getSharedPreferences(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_intention_message_num", 0) + 1)
                        SpHelper.putInt(
                            SpHelper.getSharedPreferences(this, "chat_sp_group"),
                            mCustomerId.toString() + "_intention_message_num",
                            intentionMessageNum
                        )
                    }
                    LiveEventBus.get<String>("IntentionSystemMessage").broadcast("")
                }
                "TYPE_INTENTION_WAIT_PROCESSING_REMINDER" -> {
                    if ("WorkNoticeActivity" != ActivityUtils.getTopActivity().javaClass
                            .simpleName
                    ) {
                        val mCustomerId =
                            AppSession.userData.value?.nowId ?: 0
                        val intentionMessageNum =(
                                SpHelper.getSharedPreferences(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_intention_message_num", 0) + 1)
                        SpHelper.putInt(
                            SpHelper.getSharedPreferences(this, "chat_sp_group"),
                            mCustomerId.toString() + "_intention_message_num",
                            intentionMessageNum
                        )
                    }
                    LiveEventBus.get<String>("IntentionSystemMessage").broadcast("")
                }
                //医生类型
                "TYPE_DOCTOR:NEW_APPOINT" -> {
                    LogUtils.i("==============站内信 : 有订单的时候刷新")
                    LiveEventBus.get<String>("DoctorNewAppoint").broadcast("")
                }
                //服务详情
                "TYPE_CUSTOMER:NEW_APPOINT_STATE" -> {
                    LogUtils.i("==============站内信 : 服务详情")
                    LiveEventBus.get<String>("NotificationMsg").broadcast(healthCustomerMsg.toJson())
                }
                else -> {
                }
            }
        }
    }

    /**
     * 在协程中处理消息通知
     */
    fun dispatchToMain(
        healthCustomerMsg: HealthCustomerMessage,
        intent: Intent
    ) {
        NotificationUtils.notify(Random.nextInt(), HealthMessageNotifier(healthCustomerMsg, intent))
    }
}
