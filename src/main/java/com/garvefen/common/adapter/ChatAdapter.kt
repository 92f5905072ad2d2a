/*
 * Turns each ChatMsg into one row of a chat list. Every row shares one layout, and bind hides or
 * shows groups inside it: the timestamp, the recall notice, the summary card, the left bubble for
 * others or the right bubble for the current user, and inside a bubble the text, card, file, voice
 * or image/video parts. bind parses msg.extra into an ExtraInfo, then picks a branch by
 * message_type, by whether sender_user_id equals the current user's nowId, and by sub_type. Rows
 * are recycled, so each branch sets the visibility of every part it can reach. The owner sets the
 * public flags and listeners before the list binds, because bind reads them on every row; image
 * work is handed to loadImage and long-press menus to showActionMenu.
 */
package com.garvefen.common.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.necer.utils.CalendarUtil
import com.garvefen.common.R
import com.garvefen.common.act.ChatUserInfoActivity
import com.garvefen.common.act.DoctorDetailActivity
import com.garvefen.common.act.MemberHealthActivity
import com.garvefen.common.act.PlayerActivity
import com.garvefen.common.act.SummaryDetailActivity
import com.garvefen.common.androidktx.widget.ShapeLinearLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.androidktx.widget.SuperLayout
import com.garvefen.common.bean.ChatMsg
import com.garvefen.common.bean.ExtraInfo
import com.garvefen.common.bean.NewExtraInfo
import com.garvefen.common.vm.PlayerVM

import io.rong.imlib.model.Message

import app.base.common.chat.ChatpopBridge
import app.base.common.data.MediaState
import app.base.common.data.UserStore
import app.base.common.file.MineFilePreviewer
import app.base.common.ktx.view.gone
import app.base.common.ktx.view.invisible
import app.base.common.ktx.view.onClick
import app.base.common.ktx.view.onLongClick
import app.base.common.ktx.view.setSize
import app.base.common.ktx.view.visible
import base.android.util.ext.dp2px
import base.android.util.ext.getScreenWidth

import java.util.Locale
import kotlin.math.min

/**
 * The list passed in is also read back through data: bind looks at the previous item's sent_time
 * and showActionMenu compares position against data.size.
 */
class ChatAdapter(data: MutableList<ChatMsg>) : EasyAdapter<ChatMsg>(data, R.layout.adapter_chat) {
    /**
     * When true, service rows show the service head image instead of a person's avatar, some
     * avatar clicks are set to do nothing, and the value is passed on as the is_service extra.
     */
    var isService = false
    /**
     * When true, tapping a left avatar opens ChatUserInfoActivity instead of the doctor or member
     * pages, and selfName may replace the sender's name.
     */
    var isFriendChat = false
    /**
     * When true, tapping an avatar never opens MemberHealthActivity. In this mode selfName is
     * shown only when the sender's customer_id equals selfCustomerId.
     */
    var isMemberView = false
    /**
     * Only the value 1, together with a non-empty selfName, lets selfName take the place of the
     * sender's displayName on left rows.
     */
    var chatType: Long = 0L
    /**
     * Compared with the sender's customer_id when isMemberView is on. A null customer_id never
     * matches.
     */
    var selfCustomerId: Long = 0L
    /**
     * Attached to the plan, notice and sign_in views of both sides, but only when it is non-null
     * at bind time.
     */
    var itemClickListener: View.OnClickListener? = null
    var listener: ChatAdapterListener? = null
    /**
     * An empty value turns off every selfName substitution on left rows.
     */
    var selfName = ""

    /**
     * Widths for loadImage, fixed when the adapter is built. On a 1080 px wide screen, narrow is
     * 216, wide is 540 and min is 180.
     */
    var narrowImageWidth: Int = (getScreenWidth() / 5f).toInt()
    var wideImageWidth: Int = (getScreenWidth() / 2f).toInt()
    var minImageWidth: Int = (getScreenWidth() / 6f).toInt()

    /**
     * Callbacks for card rows in the own-message text branch. onCardClick comes from the
     * update_service card text and onResend from the card_start_btn.
     */
    interface ChatAdapterListener {
        fun onCardClick()

        fun onResend(messageId: Int)
    }

    /**
     * Called once for every row that is bound. When no current user nowId is present it returns
     * before touching any view, so a recycled row keeps whatever state it had. The order is:
     * timestamp, recall, extra parsing, summary card, then the own or other bubble. Every early
     * return skips all later steps.
     */
    override fun bind(holder: ViewHolder, msg: ChatMsg, position: Int) {
        val longValue = UserStore.user.value?.nowId ?: return
        // sent_time must not be null here, or the !! throws. One second is added before the gap
        // check and before the value goes to CalendarUtil.q0.
        val trueSentTime = msg.sent_time!! + 1000
        // Messages within five minutes of the previous one hide their timestamp
        if (position > 0) {
            val data = data
            val lastData = data[position - 1]
            // Only the current message gets the extra second. With the previous message at 0 ms
            // and this one at 299000 ms, the gap is 300000, which is not below 5*60*1000, so the
            // time is shown.
            if (trueSentTime - (lastData.sent_time)!! < 5 * 60 * 1000) {
                holder.getView<View>(R.id.tvTime).gone()
            } else {
                holder.getView<View>(R.id.tvTime).visible()
                holder.getView<TextView>(R.id.tvTime)
                    .setText(CalendarUtil.q0(trueSentTime))
            }
        } else {
            // The first row always shows its time.
            holder.getView<View>(R.id.tvTime).visible()
            holder.getView<TextView>(R.id.tvTime)
                .setText(CalendarUtil.q0(trueSentTime))
        }
        // The summary branch and the service sub_type branches hide ll_chat_all, so every bind
        // shows it again before deciding.
        holder.getView<View>(R.id.ll_chat_all).visible()
        // A recalled message shows only the recall line. Both bubbles and the summary card are
        // hidden, and nothing else in the row is bound.
        if (msg.isRecall) {
            holder.getView<View>(R.id.flLeft).gone()
            holder.getView<View>(R.id.flRight).gone()
            holder.getView<View>(R.id.cvSummary).gone()
            holder.getView<View>(R.id.tvRecall).visible()
            // A null sender counts as someone else. The sender's name comes first, with an empty
            // string if userInfo or its name is missing, followed by the fixed "recalled a
            // message" text; the current user gets the "you recalled" form instead.
            if (msg.sender_user_id == null || msg.sender_user_id != longValue) {
                holder.getView<TextView>(R.id.tvRecall)
                    .setText((msg.userInfo?.name ?: "") + "撤回了一条消息")
            } else {
                holder.getView<TextView>(R.id.tvRecall).setText("你撤回了一条消息 ")
            }
            return
        }
        holder.getView<View>(R.id.tvRecall).gone()
        var extraInfo: ExtraInfo
        // Any exception from this parse switches to the NewExtraInfo parse below. That includes
        // the !! when msg.extra is null.
        try {
            extraInfo = msg.extra?.let {
                // Lenient Gson accepts loosely formed JSON. Dates are read in the yyyy-MM-dd
                // HH:mm:ss pattern.
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<ExtraInfo>(it, object : TypeToken<ExtraInfo>() {}.type)
            }!!
        } catch (e: Exception) {
            e.printStackTrace()
            // Older messages carry the NewExtraInfo layout; copy its fields over
            extraInfo = ExtraInfo()
            val newExtra = msg.extra?.let {
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<NewExtraInfo>(it, object : TypeToken<NewExtraInfo>() {}.type)
            }!!
            // Only these ten fields are copied. Everything else, file_info included, stays at the
            // default of a fresh ExtraInfo, so later branches see those defaults.
            extraInfo.user = newExtra.user
            extraInfo.group_name = newExtra.group_name
            extraInfo.fdt_id = newExtra.fdt_id
            extraInfo.sender_role = newExtra.sender_role
            extraInfo.duration = newExtra.duration
            extraInfo.message_type = newExtra.message_type
            extraInfo.term_id = newExtra.term_id
            extraInfo.sub_type = newExtra.sub_type
            extraInfo.sub_title = newExtra.sub_title
            extraInfo.sub_desc = newExtra.sub_desc
        }
        // A summary message replaces the whole chat row with the summary card, whoever sent it.
        if (extraInfo?.message_type == "summary") {
            holder.getView<View>(R.id.ll_chat_all).gone()
            holder.getView<View>(R.id.cvSummary).visible()
            holder.getView<View>(R.id.flLeft).gone()
            holder.getView<View>(R.id.flRight).gone()
            holder.getView<SuperLayout>(R.id.llSummary)
                .title(rightText = TimeUtils.millis2String(msg.sent_time!!))
            holder.getView<TextView>(R.id.tvSummary).setText(msg.content)
            holder.getView<View>(R.id.tvSummary).onClick {
                val context = it.context
                val intent = Intent(context, SummaryDetailActivity::class.java)
                if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The full message content goes to SummaryDetailActivity under the key "summary".
                intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>("summary" to msg.content))!!)
                context.startActivity(intent)
            }
            holder.getView<TextView>(R.id.tvDoctorSuggest)
                .setText((extraInfo.user?.displayName ?: "null") + "建议")
            // Gender 2 picks the female icon. Any other value, null included, picks the male icon.
            // user must be non-null, or the !! throws.
            val suggestAvatar = if (extraInfo.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
            CalendarUtil.W0(holder.getView<ImageView>(R.id.tvSuggestHeadImg),
                extraInfo.user?.head_portrait, suggestAvatar, 0, true, false, 0, false, false, 244)
        } else {
            holder.getView<View>(R.id.cvSummary).gone()
            // The right bubble is used only when sender_user_id is present and equals the current
            // user's nowId.
            if (msg.sender_user_id != null && msg.sender_user_id == longValue) {
                holder.getView<View>(R.id.flLeft).gone()
                holder.getView<View>(R.id.flRight).visible()
                // Both card views start hidden. Only the card sub_types below show them again.
                holder.getView<View>(R.id.tv_card_content).gone()
                holder.getView<View>(R.id.tv_card_start_btn).gone()
                // The right-hand name is shown only on the doctor side, and it is the current
                // user's own displayName.
                if (!UserStore.isDoctorSide()) {
                    holder.getView<View>(R.id.tvRightName).gone()
                    holder.getView<TextView>(R.id.tvRightName).text = ""
                } else {
                    holder.getView<View>(R.id.tvRightName).visible()
                    holder.getView<TextView>(R.id.tvRightName).text =
                        UserStore.user.value!!.displayName
                }
                // A doctor in a service chat always shows the service head for their own messages.
                if (isService && UserStore.isDoctorSide()) {
                    CalendarUtil.W0(holder.getView<ImageView>(R.id.ivRightAvatar),
                        R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false, 246)
                } else {
                    // When the current user has no head_portrait and is not on the doctor side, a
                    // gender icon is used. Note that the gender is read from the message's extra
                    // user.
                    if (TextUtils.isEmpty(UserStore.user.value!!.head_portrait) && !UserStore.isDoctorSide()) {
                        val avatar = if (extraInfo.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                        CalendarUtil.W0(holder.getView<ImageView>(R.id.ivRightAvatar),
                            avatar, 0, 0, true, false, 0, false, false, 246)
                    } else {
                        val avatar = if (extraInfo.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                        CalendarUtil.W0(holder.getView<ImageView>(R.id.ivRightAvatar),
                            UserStore.user.value!!.head_portrait, avatar, 0, true, false, 0, false, false, 244)
                    }
                }
                // The first character of the sender's displayName becomes the initial badge. An
                // empty or null name leaves the badge text as it was.
                if (!TextUtils.isEmpty(extraInfo.user!!.displayName)) holder.setText(
                    R.id.tvRightFirstName, extraInfo.user!!.displayName!![0].toString())
                // Gender 2 gets a pink fill. Every other gender gets a light blue fill.
                if (extraInfo.user!!.gender != 2) {
                    holder.getView<ShapeTextView>(R.id.tvRightFirstName)
                        .setMSolid(Color.parseColor("#C9EAFF"))
                } else {
                    holder.getView<ShapeTextView>(R.id.tvRightFirstName)
                        .setMSolid(Color.parseColor("#FFC9D0"))
                }
                if (TextUtils.isEmpty(extraInfo.user!!.head_portrait)) {
                    holder.getView<View>(R.id.tvRightFirstName).visible()
                } else {
                    holder.getView<View>(R.id.tvRightFirstName).invisible()
                }
                // This block decides the badge's final visibility. The badge is visible only when
                // the current user is a doctor and the message's user is not a doctor.
                if (UserStore.user.value!!.isDoctor()) {
                    if (!extraInfo.user!!.isDoctor()) {
                        holder.getView<View>(R.id.tvRightFirstName).visible()
                    } else {
                        holder.getView<View>(R.id.tvRightFirstName).invisible()
                    }
                } else {
                    holder.getView<View>(R.id.tvRightFirstName).invisible()
                }
                if (isService) {
                    // An empty handler replaces any click action a recycled row left on this view.
                    holder.getView<View>(R.id.ivRightAvatar).onClick { }
                } else {
                    holder.getView<View>(R.id.ivRightAvatar).onClick {
                        val doctorId = extraInfo.user!!.doctor_id
                        // A non-zero doctor id with a zero customer id opens the doctor page
                        if ((doctorId == null || doctorId != 0L) && extraInfo.user!!.customer_id != null && extraInfo.user!!.customer_id == 0L) {
                            val context = it.context
                            val intent = Intent(context, DoctorDetailActivity::class.java)
                            if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>("doctor" to extraInfo.user))!!)
                            context.startActivity(intent)
                            return@onClick
                        }
                        if (!isMemberView) {
                            val context = it.context
                            val intent = Intent(context, MemberHealthActivity::class.java)
                            if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // toString on a null id gives the text "null", so that string is
                            // passed as the extra.
                            intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>(
                                "member_id" to extraInfo.user!!.customer_id.toString(),
                                "group_id" to extraInfo.user!!.im_group_id.toString(),
                                "fdt_id" to extraInfo.user!!.fdt_id.toString(),
                                "is_show_send_msg_btn" to false,
                                "is_service" to isService,
                            ))!!)
                            context.startActivity(intent)
                        }
                    }
                }
                val ivFail = holder.getView<View>(R.id.ivFail)
                // The failure icon shows only for the FAILED status. A null status hides it.
                if (msg.sent_status != null && msg.sent_status == Message.SentStatus.FAILED) {
                    ivFail.visible()
                } else {
                    ivFail.gone()
                }
                // Tapping the icon hides it at once and posts this msg on the "ResendMsg" event
                // bus. Whoever listens there does the resending.
                ivFail.onClick {
                    ivFail.gone()
                    LiveEventBus.get<ChatMsg>("ResendMsg").post(msg)
                }
                // message_type values not listed leave the right bubble's inner views as the
                // previous binding set them.
                when (extraInfo.message_type) {
                    "text" -> {
                        // The media, file and voice parts are hidden for every text sub_type. Each
                        // sub_type then shows the single part it uses.
                        holder.getView<View>(R.id.ivRight).gone()
                        holder.getView<View>(R.id.tvRightVideoDuration).gone()
                        holder.getView<View>(R.id.ivRightPlay).gone()
                        holder.getView<View>(R.id.llRightFile).gone()
                        holder.getView<View>(R.id.llRightContent).gone()
                        when (extraInfo.sub_type) {
                            "beginService", "endService" -> {
                                holder.getView<View>(R.id.flLeft).gone()
                                holder.getView<View>(R.id.flRight).gone()
                                if (!UserStore.isDoctorSide()) {
                                    holder.getView<View>(R.id.ll_chat_all).gone()
                                    return
                                }
                                holder.getView<View>(R.id.tv_card_content).visible()
                                holder.getView<TextView>(R.id.tv_card_content).text = msg.content
                            }

                            "card_content" -> {
                                holder.getView<View>(R.id.flLeft).gone()
                                holder.getView<View>(R.id.flRight).gone()
                                holder.getView<View>(R.id.tv_card_content).visible()
                                holder.getView<TextView>(R.id.tv_card_content).text = msg.content
                                // Only the update_service subtitle makes part of the card text
                                // clickable.
                                if (extraInfo.sub_title == "update_service") {
                                    // The last characters of the card text act as a link
                                    val startIndex = msg.content?.length?.minus(5) ?: 0
                                    val endIndex = msg.content?.length?.minus(1) ?: 0
                                    // The check passes only when the content has at least 5
                                    // characters. Length 5 gives 0..4, while length 4 gives a
                                    // start of -1 and is skipped.
                                    if (startIndex in 0 until endIndex && endIndex > 0) CalendarUtil.y(
                                        holder.getView<TextView>(R.id.tv_card_content), null, IntRange(
                                            startIndex, endIndex), Color.parseColor("#1C71AE"), false, {
                                            listener?.onCardClick()
                                        }, 9)
                                }
                            }

                            "card_start_btn" -> {
                                holder.getView<View>(R.id.flLeft).gone()
                                holder.getView<View>(R.id.flRight).gone()
                                holder.getView<View>(R.id.tv_card_start_btn).visible()
                                holder.getView<TextView>(R.id.tv_card_start_btn).text = msg.content
                                // The click is attached only if listener is set at bind time. It
                                // reports this message's message_id, which must not be null.
                                if (listener != null) holder.getView<View>(R.id.tv_card_start_btn)
                                    .onClick {
                                        listener?.onResend(msg.message_id!!)
                                    }
                            }

                            "plan" -> {
                                holder.getView<View>(R.id.tv_right_plan_desc).visible()
                                holder.getView<View>(R.id.ll_right_notice).gone()
                                holder.getView<View>(R.id.tv_right_signin_content).gone()
                                holder.getView<View>(R.id.tvRightContent).gone()
                                // Assigning flags replaces the whole flag set of this TextView's
                                // paint with just the underline flag.
                                holder.getView<TextView>(R.id.tv_right_plan_desc).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_right_plan_desc)
                                    .setText(extraInfo.sub_desc)
                                if (itemClickListener != null) holder.getView<TextView>(R.id.tv_right_plan_desc)
                                    .setOnClickListener(itemClickListener)
                            }

                            "notice" -> {
                                holder.getView<View>(R.id.tv_right_plan_desc).gone()
                                holder.getView<View>(R.id.ll_right_notice).visible()
                                holder.getView<View>(R.id.tv_right_signin_content).gone()
                                holder.getView<View>(R.id.tvRightContent).gone()
                                holder.getView<TextView>(R.id.tv_right_notice_title)
                                    .setText(extraInfo.sub_title)
                                holder.getView<TextView>(R.id.tv_right_notice_desc)
                                    .setText(extraInfo.sub_desc)
                                if (itemClickListener != null) {
                                    holder.getView<ShapeLinearLayout>(R.id.ll_right_notice)
                                        .setOnClickListener(itemClickListener)
                                }
                            }

                            "sign_in" -> {
                                holder.getView<View>(R.id.tv_right_plan_desc).gone()
                                holder.getView<View>(R.id.ll_right_notice).gone()
                                holder.getView<View>(R.id.tv_right_signin_content).visible()
                                holder.getView<View>(R.id.tvRightContent).gone()
                                holder.getView<TextView>(R.id.tv_right_signin_content).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_right_signin_content)
                                    .setText(extraInfo.sub_desc)
                                if (itemClickListener != null) holder.getView<TextView>(R.id.tv_right_signin_content)
                                    .setOnClickListener(itemClickListener)
                            }

                            else -> {
                                holder.getView<View>(R.id.tv_right_plan_desc).gone()
                                holder.getView<View>(R.id.ll_right_notice).gone()
                                holder.getView<View>(R.id.tv_right_signin_content).gone()
                                holder.getView<View>(R.id.tvRightContent).visible()
                                holder.getView<ShapeTextView>(R.id.tvRightContent)
                                    .setText(msg.content)
                                // Plain own text gets a long-press menu offering Copy and Recall.
                                showActionMenu(holder,
                                    holder.getView<View>(R.id.tvRightContent),
                                    msg,
                                    arrayOf("复制", "撤回"),
                                    position)
                            }
                        }
                    }

                    "file" -> {
                        holder.getView<View>(R.id.ivRight).gone()
                        holder.getView<View>(R.id.tvRightVideoDuration).gone()
                        holder.getView<View>(R.id.ivRightPlay).gone()
                        holder.getView<View>(R.id.tv_right_plan_desc).gone()
                        holder.getView<View>(R.id.ll_right_notice).gone()
                        holder.getView<View>(R.id.tv_right_signin_content).gone()
                        holder.getView<View>(R.id.tvRightContent).gone()
                        holder.getView<View>(R.id.llRightContent).gone()
                        holder.getView<View>(R.id.llRightFile).visible()
                        // A null file_info leaves the name view showing whatever a previous
                        // binding set, which happens for every message whose extra was parsed
                        // through NewExtraInfo.
                        if (extraInfo.file_info != null) holder.getView<TextView>(R.id.tvRightFileName)
                            .text = extraInfo.file_info!!.name
                        holder.getView<View>(R.id.llRightFile).onClick {
                            val fileName = extraInfo.file_info?.name ?: ""
                            // The name is searched as-is, so the match is case-sensitive here and
                            // the extension text may appear anywhere in the name. A match opens
                            // msg.content in the image viewer; any other name goes to the file
                            // previewer.
                            if (fileName.contains("jpg") || fileName.contains("jpeg") || fileName.contains(
                                    "png") || fileName.contains("bmp")) {
                                XPopup.Builder(it.context)
                                    .asImageViewer(null, msg.content, SmartGlideImageLoader()).show()
                            } else {
                                MineFilePreviewer.previewFile(it.context, msg.content!!, "")
                            }
                        }
                        // Own files, voice clips and media offer only Recall on long press.
                        showActionMenu(holder,
                            holder.getView<View>(R.id.llRightFile),
                            msg,
                            arrayOf("撤回"),
                            position)
                    }

                    "voice" -> {
                        holder.getView<View>(R.id.ivRight).gone()
                        holder.getView<View>(R.id.tvRightVideoDuration).gone()
                        holder.getView<View>(R.id.ivRightPlay).gone()
                        holder.getView<View>(R.id.tv_right_plan_desc).gone()
                        holder.getView<View>(R.id.ll_right_notice).gone()
                        holder.getView<View>(R.id.tv_right_signin_content).gone()
                        holder.getView<View>(R.id.tvRightContent).gone()
                        holder.getView<View>(R.id.llRightFile).gone()
                        holder.getView<View>(R.id.llRightContent).visible()
                        // duration is shown as text with two apostrophes added, so "12" becomes
                        // 12''. A null duration becomes "null''".
                        holder.getView<TextView>(R.id.tvRightDuration)
                            .setText(extraInfo.duration + "''")
                        // The icRightVoice background must be an AnimationDrawable, or the cast
                        // throws during bind.
                        val rightBackground =
                            holder.getView<ImageView>(R.id.icRightVoice).background as AnimationDrawable
                        // The animation runs only while PlayerVM is Playing and its source equals
                        // this message's remote or local URL. It changes only when the row is
                        // bound again.
                        if ((msg.content == PlayerVM.getSource() || msg.local_url == PlayerVM.getSource()) && PlayerVM.getState()
                                .value == MediaState.Playing) rightBackground.start() else rightBackground.stop()
                        holder.getView<View>(R.id.llRightContent).onClick {
                            // A non-empty local_url wins over the remote content. With neither
                            // present, the !! throws when the row is tapped.
                            PlayerVM.play(
                                if (msg.local_url?.isNotEmpty() == true) msg.local_url!! else msg.content!!)
                        }
                        showActionMenu(holder,
                            holder.getView<View>(R.id.llRightContent),
                            msg,
                            arrayOf("撤回"),
                            position)
                    }

                    "video", "image" -> {
                        holder.getView<View>(R.id.ivRight).visible()
                        holder.getView<View>(R.id.llRightFile).gone()
                        holder.getView<View>(R.id.llRightContent).gone()
                        holder.getView<View>(R.id.tv_right_plan_desc).gone()
                        holder.getView<View>(R.id.ll_right_notice).gone()
                        holder.getView<View>(R.id.tv_right_signin_content).gone()
                        holder.getView<View>(R.id.tvRightContent).gone()
                        if (extraInfo.message_type == "video") {
                            holder.getView<View>(R.id.ivRightPlay).visible()
                            holder.getView<View>(R.id.tvRightVideoDuration).visible()
                            val videoDuration = extraInfo.duration
                            // A null or empty duration hides the duration label. A non-empty one
                            // must parse as a Long, or toLong throws during bind.
                            if (videoDuration.isNullOrEmpty()) {
                                holder.getView<View>(R.id.tvRightVideoDuration).gone()
                            } else {
                                holder.getView<TextView>(R.id.tvRightVideoDuration)
                                    .setText(CalendarUtil.Q1(videoDuration.toLong(), "mm:ss"))
                            }
                        } else {
                            holder.getView<View>(R.id.ivRightPlay).gone()
                            holder.getView<View>(R.id.tvRightVideoDuration).gone()
                        }
                        loadImage(holder,
                            if (msg.local_url?.isNotEmpty() == true) msg.local_url!! else msg.content!!,
                            holder.getView(R.id.ivRight),
                            extraInfo.message_type == "video")
                        showActionMenu(holder,
                            holder.getView(R.id.ivRight),
                            msg,
                            arrayOf("撤回"),
                            position)
                    }

                    else -> {}
                }
            } else {
                // This is the left bubble, used for any message not sent by the current user.
                holder.getView<View>(R.id.flLeft).visible()
                holder.getView<View>(R.id.flRight).gone()
                holder.getView<View>(R.id.tv_card_content).gone()
                holder.getView<View>(R.id.tv_card_start_btn).gone()
                // On the doctor side of a service chat, only a sender whose
                // is_customer_service_doctor value is exactly "1" is shown as the service. Such
                // rows get no initial, no name and an empty avatar click.
                if (isService && UserStore.isDoctorSide() && !TextUtils.isEmpty(extraInfo.user!!.is_customer_service_doctor()) && TextUtils.equals(
                        "1",
                        extraInfo.user!!.is_customer_service_doctor())) {
                    holder.getView<View>(R.id.tvFirstName).gone()
                    CalendarUtil.W0(holder.getView<ImageView>(R.id.ivLeftAvatar),
                        R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false, 246)
                    holder.getView<View>(R.id.ivLeftAvatar).onClick { }
                    holder.getView<TextView>(R.id.tvLeftName).text = ""
                } else if (isService && !UserStore.isDoctorSide()) {
                    holder.getView<View>(R.id.tvFirstName).gone()
                    CalendarUtil.W0(holder.getView<ImageView>(R.id.ivLeftAvatar),
                        R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false, 246)
                    holder.getView<View>(R.id.ivLeftAvatar).onClick { }
                    holder.getView<TextView>(R.id.tvLeftName).text = ""
                } else {
                    // Whether a gender icon is used is decided by the current user's own
                    // head_portrait, but the image loaded in the other branch is the sender's
                    // head_portrait.
                    if (TextUtils.isEmpty(
                            UserStore.user.value!!.head_portrait) && !UserStore.isDoctorSide()) {
                        val avatar = if (extraInfo.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                        CalendarUtil.W0(holder.getView<ImageView>(R.id.ivLeftAvatar),
                            avatar, 0, 0, true, false, 0, false, false, 246)
                    } else {
                        val avatar = if (extraInfo.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                        CalendarUtil.W0(holder.getView<ImageView>(R.id.ivLeftAvatar),
                            extraInfo.user!!.head_portrait, avatar, 0, true, false, 0, false, false, 244)
                    }
                    holder.getView<View>(R.id.ivLeftAvatar).onClick {
                        // In friend chats the avatar opens the friend's info page with customer_id
                        // and customer_name passed as strings. The doctor and member pages are not
                        // considered here.
                        if (isFriendChat) {
                            val context = it.context
                            val intent = Intent(context, ChatUserInfoActivity::class.java)
                            if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>(
                                "friend_id" to extraInfo.user!!.customer_id.toString(),
                                "customer_name" to extraInfo.user!!.customer_name.toString(),
                                "is_show_send_msg_btn" to false))!!)
                            context.startActivity(intent)
                        } else {
                            val doctorId = extraInfo.user!!.doctor_id
                            // A non-zero doctor id with a zero customer id opens the doctor page
                            if ((doctorId == null || doctorId != 0L) && extraInfo.user!!.customer_id != null && extraInfo.user!!.customer_id == 0L) {
                                val context = it.context
                                val intent = Intent(context, DoctorDetailActivity::class.java)
                                if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>("doctor" to extraInfo.user))!!)
                                context.startActivity(intent)
                                return@onClick
                            }
                            if (!isMemberView) {
                                val context = it.context
                                val intent = Intent(context, MemberHealthActivity::class.java)
                                if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>(
                                    "member_id" to extraInfo.user!!.customer_id.toString(),
                                    "group_id" to extraInfo.user!!.im_group_id.toString(),
                                    "fdt_id" to extraInfo.user!!.fdt_id.toString(),
                                    "is_show_send_msg_btn" to false,
                                    "is_service" to isService))!!)
                                context.startActivity(intent)
                            }
                        }
                    }

                    // Only the doctor side shows the initial badge on incoming messages, and its
                    // letter follows the same name rule as tvLeftName below.
                    if (UserStore.isDoctorSide()) {
                        holder.getView<View>(R.id.tvFirstName).visible()
                        if (!TextUtils.isEmpty(extraInfo.user!!.displayName)) {
                            holder.setText(R.id.tvFirstName,
                                (if (!isFriendChat && !isMemberView) extraInfo.user!!.displayName!!
                                else if (chatType == 1L && !TextUtils.isEmpty(selfName)) {
                                    if (isMemberView) {
                                        if (extraInfo.user!!.customer_id == null || extraInfo.user!!.customer_id != selfCustomerId) extraInfo.user!!.displayName!!
                                        else selfName
                                    } else selfName
                                } else extraInfo.user!!.displayName!!)[0].toString())
                        }
                        if (extraInfo.user!!.gender != 2) {
                            holder.getView<ShapeTextView>(R.id.tvFirstName)
                                .setMSolid(Color.parseColor("#C9EAFF"))
                        } else {
                            holder.getView<ShapeTextView>(R.id.tvFirstName)
                                .setMSolid(Color.parseColor("#FFC9D0"))
                        }
                    } else holder.getView<View>(R.id.tvFirstName).gone()
                    // The name is the sender's displayName unless the chat is a friend or member
                    // view, chatType is 1 and selfName is set. For example, with isFriendChat
                    // true, chatType 1 and selfName "A", every incoming row shows A. With
                    // isMemberView, A is shown only for the sender whose customer_id equals
                    // selfCustomerId.
                    holder.getView<TextView>(R.id.tvLeftName).text =
                        if ((!isFriendChat && !isMemberView) || (chatType != 1L || TextUtils.isEmpty(
                                selfName))) {
                            // displayName must not be null here, or the !! throws.
                            extraInfo.user!!.displayName!!
                        } else {
                            if (isMemberView) {
                                if (extraInfo.user!!.customer_id == null || extraInfo.user!!.customer_id != selfCustomerId) extraInfo.user!!.displayName!!
                                else selfName
                            } else selfName
                        }
                }
                when (extraInfo?.message_type) {
                    "text" -> {
                        holder.getView<View>(R.id.ivLeft).gone()
                        holder.getView<View>(R.id.tvLeftVideoDuration).gone()
                        holder.getView<View>(R.id.ivLeftPlay).gone()
                        holder.getView<View>(R.id.llLeftContent).gone()
                        holder.getView<View>(R.id.llLeftFile).gone()
                        // No card_content or card_start_btn cases exist on this side, so those
                        // sub_types fall to the plain text case.
                        when (extraInfo.sub_type) {
                            "beginService", "endService" -> {
                                holder.getView<View>(R.id.flLeft).gone()
                                holder.getView<View>(R.id.flRight).gone()
                                if (!UserStore.isDoctorSide()) {
                                    holder.getView<View>(R.id.ll_chat_all).gone()
                                    return
                                }
                                holder.getView<View>(R.id.tv_card_content).visible()
                                holder.getView<TextView>(R.id.tv_card_content).text = msg.content
                            }

                            "plan" -> {
                                holder.getView<View>(R.id.tv_left_plan_desc).visible()
                                holder.getView<View>(R.id.ll_left_notice).gone()
                                holder.getView<View>(R.id.tv_left_signin_content).gone()
                                holder.getView<View>(R.id.tvLeftContent).gone()
                                holder.getView<TextView>(R.id.tv_left_plan_desc).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_left_plan_desc)
                                    .setText(extraInfo.sub_desc)
                                if (itemClickListener != null) holder.getView<TextView>(R.id.tv_left_plan_desc)
                                    .setOnClickListener(itemClickListener)
                            }

                            "notice" -> {
                                holder.getView<View>(R.id.tv_left_plan_desc).gone()
                                holder.getView<View>(R.id.ll_left_notice).visible()
                                holder.getView<View>(R.id.tv_left_signin_content).gone()
                                holder.getView<View>(R.id.tvLeftContent).gone()
                                holder.getView<TextView>(R.id.tv_left_notice_title)
                                    .setText(extraInfo.sub_title)
                                holder.getView<TextView>(R.id.tv_left_notice_desc)
                                    .setText(extraInfo.sub_desc)
                                if (itemClickListener != null) {
                                    holder.getView<ShapeLinearLayout>(R.id.ll_left_notice)
                                        .setOnClickListener(itemClickListener)
                                }
                            }

                            "sign_in" -> {
                                holder.getView<View>(R.id.tv_left_plan_desc).gone()
                                holder.getView<View>(R.id.ll_left_notice).gone()
                                holder.getView<View>(R.id.tv_left_signin_content).visible()
                                holder.getView<View>(R.id.tvLeftContent).gone()
                                holder.getView<ShapeTextView>(R.id.tv_left_signin_content)
                                    .setText(extraInfo.sub_desc)
                                holder.getView<ShapeTextView>(R.id.tv_left_signin_content).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                if (itemClickListener != null) holder.getView<ShapeTextView>(R.id.tv_left_signin_content)
                                    .setOnClickListener(itemClickListener)
                            }

                            else -> {
                                holder.getView<View>(R.id.tv_left_plan_desc).gone()
                                holder.getView<View>(R.id.ll_left_notice).gone()
                                holder.getView<View>(R.id.tv_left_signin_content).gone()
                                holder.getView<View>(R.id.tvLeftContent).visible()
                                holder.getView<ShapeTextView>(R.id.tvLeftContent)
                                    .setText(msg.content)
                                // Incoming plain text offers only Copy on long press. Incoming
                                // file, voice and media rows get no menu.
                                showActionMenu(holder,
                                    holder.getView<View>(R.id.tvLeftContent),
                                    msg,
                                    arrayOf("复制"),
                                    position)
                            }
                        }
                    }

                    "file" -> {
                        holder.getView<View>(R.id.ivLeft).gone()
                        holder.getView<View>(R.id.tvLeftVideoDuration).gone()
                        holder.getView<View>(R.id.ivLeftPlay).gone()
                        holder.getView<View>(R.id.llLeftFile).gone()
                        holder.getView<View>(R.id.tv_left_plan_desc).gone()
                        holder.getView<View>(R.id.ll_left_notice).gone()
                        holder.getView<View>(R.id.tv_left_signin_content).gone()
                        holder.getView<View>(R.id.tvLeftContent).gone()
                        holder.getView<View>(R.id.llLeftFile).visible()
                        if (extraInfo.file_info != null) {
                            holder.getView<TextView>(R.id.tvLeftFileName).text =
                                extraInfo.file_info!!.name
                        }
                        holder.getView<View>(R.id.llLeftFile).onClick {
                            val fileName = extraInfo.file_info?.name ?: ""
                            // Unlike the right side, the name is lowercased first, so "PHOTO.JPG"
                            // also opens in the image viewer.
                            val text = fileName.lowercase(Locale.getDefault())
                            if (text.contains("jpg") || text.contains("jpeg") || text.contains(
                                    "png") || text.contains("bmp")) {
                                XPopup.Builder(it.context)
                                    .asImageViewer(null, msg.content, SmartGlideImageLoader()).show()
                            } else {
                                MineFilePreviewer.previewFile(it.context, msg.content!!, "")
                            }
                        }
                    }

                    "voice" -> {
                        holder.getView<View>(R.id.ivLeft).gone()
                        holder.getView<View>(R.id.tvLeftVideoDuration).gone()
                        holder.getView<View>(R.id.ivLeftPlay).gone()
                        holder.getView<View>(R.id.llLeftFile).gone()
                        holder.getView<View>(R.id.llLeftContent).visible()
                        holder.getView<View>(R.id.tv_left_plan_desc).gone()
                        holder.getView<View>(R.id.ll_left_notice).gone()
                        holder.getView<View>(R.id.tv_left_signin_content).gone()
                        holder.getView<View>(R.id.tvLeftContent).gone()
                        // An incoming clip shows its duration in the same two-apostrophe form as
                        // the right side.
                        holder.getView<TextView>(R.id.tvLeftDuration).text = extraInfo.duration + "''"
                        val leftBackground =
                            holder.getView<ImageView>(R.id.icLeftVoice).background as AnimationDrawable
                        // Only msg.content is compared with the PlayerVM source here. local_url is
                        // not checked.
                        if (msg.content == PlayerVM.getSource() && PlayerVM.getState().value == MediaState.Playing) leftBackground.start() else leftBackground.stop()
                        holder.getView<View>(R.id.llLeftContent).onClick {
                            // Incoming voice always plays the remote content, which must be
                            // non-null.
                            PlayerVM.play(msg.content!!)
                        }
                    }

                    "video", "image" -> {
                        holder.getView<View>(R.id.ivLeft).visible()
                        holder.getView<View>(R.id.llLeftFile).gone()
                        holder.getView<View>(R.id.llLeftContent).gone()
                        holder.getView<View>(R.id.tv_left_plan_desc).gone()
                        holder.getView<View>(R.id.ll_left_notice).gone()
                        holder.getView<View>(R.id.tv_left_signin_content).gone()
                        holder.getView<View>(R.id.tvLeftContent).gone()
                        if (extraInfo.message_type == "video") {
                            holder.getView<View>(R.id.ivLeftPlay).visible()
                            holder.getView<View>(R.id.tvLeftVideoDuration).visible()
                            val videoDuration = extraInfo.duration
                            if (videoDuration.isNullOrEmpty()) {
                                holder.getView<View>(R.id.tvLeftVideoDuration).gone()
                            } else {
                                holder.getView<TextView>(R.id.tvLeftVideoDuration)
                                    .setText(CalendarUtil.Q1(videoDuration.toLong(), "mm:ss"))
                            }
                        } else {
                            holder.getView<View>(R.id.ivLeftPlay).gone()
                            holder.getView<View>(R.id.tvLeftVideoDuration).gone()
                        }
                        // Incoming media always loads msg.content. local_url is not used on this
                        // side.
                        loadImage(holder,
                            msg.content!!,
                            holder.getView(R.id.ivLeft),
                            extraInfo.message_type == "video")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Loads url as a bitmap. When it arrives, the view is resized and given a rounded copy. The
     * view's click opens the player for video or the image viewer otherwise, and that click is
     * attached right away rather than when loading finishes.
     */
    fun loadImage(holder: ViewHolder, url: String, imageView: ImageView, isVideo: Boolean) {
        // The tag records which url this view now belongs to, for the check in the callback.
        imageView.tag = url
        Glide.with(holder.itemView).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Images more than 1.2 times as wide as they are tall get the wide limit; the rest
                // get the narrow limit. For example, 1200x800 on a 1080 px screen gives 540 by
                // 360, and 600x900 gives 216 by 324.
                val wr = if (resource.width * 1f > resource.height * 1.2f) wideImageWidth else narrowImageWidth
                val hr = resource.width * 1f / resource.height

                // Small images are never stretched past their own width, except up to
                // minImageWidth. So 100x100 on that screen becomes 180x180.
                val rightW = min(wr, resource.width).coerceAtLeast(minImageWidth)
                // The height keeps the bitmap's aspect ratio at the chosen width.
                val rightH = rightW / hr

                // The view may have been recycled for another url meanwhile
                if (imageView.tag == url) {
                    imageView.setSize(rightW, rightH.toInt())
                    // Draw the bitmap with rounded corners
                    val radius = dp2px(16f) * 1f
                    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                    var rounded: Bitmap? = null
                    // A zero-sized bitmap leaves rounded null. The view's image is then cleared.
                    if (resource.width != 0 && resource.height != 0) {
                        val width = resource.width
                        val height = resource.height
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        // The copy has the same size and config as the loaded bitmap. The path
                        // shape decides which pixels are painted, so the corners outside the
                        // rounded rectangle stay empty.
                        rounded = Bitmap.createBitmap(width, height, resource.config)
                        paint.shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        val canvas = Canvas(rounded)
                        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                        rect.inset(0f, 0f)
                        val path = Path()
                        path.addRoundRect(rect, radii, Path.Direction.CW)
                        canvas.drawPath(path, paint)
                    }
                    imageView.setImageBitmap(rounded)
                }
            }
        })
        imageView.onClick {
            if (isVideo) {
                val context = it.context
                val intent = Intent(context, PlayerActivity::class.java)
                if ((intent as Any) !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(CalendarUtil.O1(arrayOf<Pair<String, Any?>>("url" to url))!!)
                context.startActivity(intent)
            } else {
                XPopup.Builder(it.context)
                    .asImageViewer(imageView, url, SmartGlideImageLoader()).show()
            }
        }
    }

    fun checkUserId(userId: Long?) {
        if (userId != null) {
            userId.toLong()
        }
    }

    /**
     * Attaches a long-press listener to view. It opens an attach-list popup with the given action
     * labels for msg, and ChatpopBridge receives the message, this adapter and the pressed view.
     */
    fun showActionMenu(
        holder: ViewHolder,
        view: View,
        msg: ChatMsg,
        actions: Array<String>,
        position: Int,
    ) {
        // A new builder is made on each bind, so a Top position set earlier never carries over to
        // the next binding.
        val builder = XPopup.Builder(holder.itemView.context)
        // Lets the XPopup builder track touches on this view when it places the attached list.
        builder.watchView(view)
        view.onLongClick {
            // Items near the bottom open the menu above the message
            if (position >= data.size - 2) builder.popupPosition(PopupPosition.Top)
            builder.asAttachList(actions, null, ChatpopBridge(msg, this, it)).show()
            // Returning true consumes the long press, so the view's click does not also fire.
            true
        }
    }
}
