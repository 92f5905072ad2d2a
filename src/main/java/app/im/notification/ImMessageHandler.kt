package app.im.notification

import android.content.Intent
import android.text.TextUtils
import app.display.Logger
import app.ui.view.SpHelper
import app.user.token.UserTokenStore
import app.util.AdaptUtils
import app.vm.coroutine.AppSession
import app.vm.coroutine.CardDateAction
import app.vm.coroutine.UpdateUserNowTask
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.LogUtils
import com.garvefen.common.App
import com.garvefen.common.im.bean.HealthCustomerMessage
import com.garvefen.common.vm.FriendListVM
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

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
        val activity = AdaptUtils.currentActivity()
        if (null == activity) {
            Logger.debug( "==============推送信息 - 打开APP")
            Logger.debug( "==============推送信息 : " + LogUtils.o2(healthCustomerMsg))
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
            Logger.info("==============推送信息 - APP已开启")
            Logger.info("==============推送信息 : " + LogUtils.o2(healthCustomerMsg))
            //打开APP页面
            when (healthCustomerMsg.msgType) {
                //推送信息类型
                //用户类型
                "TYPE_CUSTOMER:CARD_DATE" -> {
                    Logger.info("==============站内信 : 会员卡到期")
                    AppSession.customerStatusData.launch(CardDateAction(AppSession.userData.user?.customer_id ?: 0))
                }
                //服务进度更新消息1
                "TYPE_CUSTOMER:BASIC_SERVICE_MSG" -> {
                    Logger.info("==============站内信 : 服务进度更新1")
                    LiveEventBus.get("NewServiceMsg").broadcast("")
                }
                //服务进度更新消息2
                "TYPE_CUSTOMER:SPECIAL_SERVICE_MSG" -> {
                    Logger.info("==============站内信 : 服务进度更新2")
                    LiveEventBus.get("NewServiceMsg").broadcast("")
                }
                //服务进度更新消息3
                "TYPE_CUSTOMER:ASSIST_SERVICE_MSG" -> {
                    Logger.info("==============站内信 : 服务进度更新3")
                    LiveEventBus.get("NewServiceMsg").broadcast("")
                }
                //基础评估
                "TYPE_CUSTOMER:HEALTH_BASIC_ASSESSMENT" -> {
                    Logger.info("==============站内信 : 基础评估")
                }
                //健检计划
                "TYPE_CUSTOMER:HEALTH_CHECK_PLAN" -> {
                    Logger.info("==============站内信 : 健检计划")
                }
                //免打扰变动
                "TYPE_CUSTOMER:CONTRACT_FRIEND_CHANGE" -> {
                    Logger.info("==============站内信 : 消息免打扰变动")
                    if(TextUtils.equals("friend_status",healthCustomerMsg.data.type.toString())){
                        val friend_id = healthCustomerMsg.data.friend_id.toString()
                        FriendListVM.instance.getAllMembers()
                        LiveEventBus.get("BlockMsg").broadcast(friend_id)
                    }
                }
                //医生团队变更
                "TYPE_CUSTOMER:FDT_CHANGE" -> {
                    Logger.info("==============站内信 : 医生团队改变")
                    AppSession.userData.launch(UpdateUserNowTask())
                }
                //医生变更强提醒
                "TYPE_DOCTOR:FDT_CHANGE_IM_REMIND" -> {
                    Logger.info("==============站内信 : 医生强提醒变动")
                    LiveEventBus.get("fdtChangeImRemind").broadcast("")
                }
                //客服变更强提醒
                "TYPE_DOCTOR:CST_CHANGE_IM_REMIND" -> {
                    Logger.info("==============站内信 : 客服强提醒变动")
                    LiveEventBus.get("cstChangeImRemind").broadcast("")
                }
                //会员信息变更
                "TYPE_DOCTOR:CUSTOMER_LIST_CHANGE" -> {
                    Logger.info("==============站内信 : 收到会员的变更消息")
                    LiveEventBus.get("DoctorCustomerListChange").broadcast("")
                }
                //状态消息：登录有效且消息未延迟时刷新
                "TYPE_CUSTOMER:STATE" -> {
                    val messageDelayed = message.receivedTime - message.sentTime
                    if (AppSession.retryCount != 4 && (!UserTokenStore.instance.getToken().isNullOrBlank() && messageDelayed < 10 * 1000)) {
                        AppSession.retryCount = 4
                        App.engine?.run {
                            refresh()
                        }
                    }
                }
                //官方消息
                "TYPE_ALL:SYSTEM_MESSAGE" -> {
                        Logger.info("==============站内信 : 官方消息")
                        val mCustomerId: Long
                        var intentionMessageNum: Int
                        if ("OfficialMessageActivity" == AdaptUtils.currentActivity().javaClass
                                .simpleName
                        ) {
                            val intent1 = Intent(
                                AdaptUtils.currentActivity(),
                                Class
                                    .forName("com.garvefen.healthdoctor.sysMsg.act.OfficialMessageActivity")
                            )
                            dispatchToMain(healthCustomerMsg, intent1)
                        } else {
                            mCustomerId = AppSession.userData.user?.nowId ?: 0
                            intentionMessageNum =
                                SpHelper.sp(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_official_message_num", 0)
                            intentionMessageNum++
                            SpHelper.putInt(
                                SpHelper.sp(this, "chat_sp_group"),
                                mCustomerId.toString() + "_official_message_num", intentionMessageNum
                            )
                            healthCustomerMsg.data.customer_id = mCustomerId.toString()
                        }
                        LiveEventBus.get("SystemMessage").broadcast(false)
                }
                //视频会议状态
                "TYPE_MEET:STATE" -> {
                    if ("MeetHistoryActivity" != AdaptUtils.currentActivity().javaClass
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
                            AppSession.userData.user?.nowId ?: 0
                        val intentionMessageNum =
                            SpHelper.sp(this, "chat_sp_group")
                                .getInt(mCustomerId.toString() + "_room_video_num", 0)
                        SpHelper.putInt(
                            SpHelper.sp(this, "chat_sp_group"),
                            mCustomerId.toString() + "_room_video_num",
                            intentionMessageNum + 1
                        )
                        LiveEventBus.get("RoomVideoMsg").broadcast("")
                    }
                }
                "TYPE_INTENTION_PROCESSING_REMINDER" -> {
                    if ("WorkNoticeActivity" != AdaptUtils.currentActivity().javaClass
                            .simpleName
                    ) {
                        val mCustomerId =
                            AppSession.userData.user?.nowId ?: 0
                        val intentionMessageNum =(
                                SpHelper.sp(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_intention_message_num", 0) + 1)
                        SpHelper.putInt(
                            SpHelper.sp(this, "chat_sp_group"),
                            mCustomerId.toString() + "_intention_message_num",
                            intentionMessageNum
                        )
                    }
                    LiveEventBus.get("IntentionSystemMessage").broadcast("")
                }
                "TYPE_INTENTION_WAIT_PROCESSING_REMINDER" -> {
                    if ("WorkNoticeActivity" != AdaptUtils.currentActivity().javaClass
                            .simpleName
                    ) {
                        val mCustomerId =
                            AppSession.userData.user?.nowId ?: 0
                        val intentionMessageNum =(
                                SpHelper.sp(this, "chat_sp_group")
                                    .getInt(mCustomerId.toString() + "_intention_message_num", 0) + 1)
                        SpHelper.putInt(
                            SpHelper.sp(this, "chat_sp_group"),
                            mCustomerId.toString() + "_intention_message_num",
                            intentionMessageNum
                        )
                    }
                    LiveEventBus.get("IntentionSystemMessage").broadcast("")
                }
                //医生类型
                "TYPE_DOCTOR:NEW_APPOINT" -> {
                    Logger.info("==============站内信 : 有订单的时候刷新")
                    LiveEventBus.get("DoctorNewAppoint").broadcast("")
                }
                //服务详情
                "TYPE_CUSTOMER:NEW_APPOINT_STATE" -> {
                    Logger.info("==============站内信 : 服务详情")
                    LiveEventBus.get("NotificationMsg").broadcast(LogUtils.o2(healthCustomerMsg))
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
        AdaptUtils.launch(n1.u.c.a.a(), HealthMessageNotifier(healthCustomerMsg, intent))
    }
}
