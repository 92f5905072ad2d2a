/*
 * Renders each ChatMsg into one row layout that holds an incoming block (flLeft), an outgoing
 * block (flRight), a centred card, a summary card and a recall line, showing the parts a message
 * needs and hiding the others. bind first decides the time header, then handles recalled messages,
 * then parses the message's extra JSON into an ExtraInfo and branches on its message_type, on
 * whether the sender is selfUserId, and for text on sub_type. The host sets the public flags,
 * remarkName and the two listeners, and bind reads them on every call. Pictures go through
 * loadImage and long-press menus through showPopupMenu.
 */
package com.garvefen.common.im.adapter





import com.garvefen.common.androidktx.core.toBundle
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.toDateString
import com.garvefen.common.androidktx.core.clickSpan
import android.annotation.SuppressLint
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
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.garvefen.common.R
import com.garvefen.common.act.ChatUserInfoActivity
import com.garvefen.common.act.DoctorDetailActivity
import com.garvefen.common.act.MemberHealthActivity
import com.garvefen.common.act.PlayerActivity
import com.garvefen.common.act.SummaryDetailActivity
import com.garvefen.common.androidktx.widget.ShapeLinearLayout
import com.garvefen.common.androidktx.widget.ShapeTextView
import com.garvefen.common.androidktx.widget.SuperLayout
import com.garvefen.common.im.bean.ChatMsg
import com.garvefen.common.im.bean.ExtraInfo
import com.garvefen.common.im.bean.NewExtraInfo
import com.garvefen.common.im.bean.User
import com.garvefen.common.vm.PlayerVM

import app.vm.coroutine.AppSession
import app.vm.coroutine.PlayState
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.invisible
import app.ui.view.onClickWithView
import app.ui.view.setSize
import app.ui.view.ActionLongClickListener
import app.web.action.DocumentOpener
import app.chat.recall.MessageMenuListener
import app.support.UiHelper

import io.rong.imlib.model.Message

import java.util.Locale

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * data is the list bind indexes by position, both for the message itself and for the one before
 * it. user supplies the right-hand name and avatar, and its realId becomes selfUserId, which
 * decides which messages are drawn on the right.
 */
class ChatAdapter(data: MutableList<ChatMsg>, var user: User) : EasyAdapter<ChatMsg>(data, R.layout.adapter_chat) {
    /**
     * When true, doctors see the service icon as their own avatar, own avatar taps do nothing, and
     * incoming avatars can switch to the service icon; it is also passed as is_service to
     * MemberHealthActivity.
     */
    @JvmField var isService = false
    /**
     * When true, tapping an incoming avatar opens ChatUserInfoActivity instead of the doctor or
     * member pages, and the remark-name rules for the incoming name and initial apply.
     */
    @JvmField var isFriend = false
    /**
     * When true, avatar taps that would open MemberHealthActivity do nothing, and with the
     * remark-name rule a remark replaces only senders whose customer_id is 0.
     */
    @JvmField var isGroupMember = false
    /**
     * Only the value 1L lets remarkName replace the incoming sender's name; any other value keeps
     * displayName.
     */
    @JvmField var userType = 0L
    /**
     * Used only when isFriend or isGroupMember is set and userType is 1L; an empty value turns the
     * replacement off.
     */
    @JvmField var remarkName = ""

    /**
     * Callbacks for two kinds of centred card: onServiceUpdated runs from the clickable tail of an
     * update_service card, onEventStart from the card_start_btn button.
     */
    interface OnMessageActionListener {
        /**
         * 服务状态有更新
         */
        fun onServiceUpdated()

        /**
         * Receives msg.message_id of the tapped card_start_btn message; bind reads the id with !!,
         * so it must be non-null when the button is tapped.
         */
        fun onEventStart(ms:Int)
    }

    /**
     * Read at bind time: the card_start_btn button gets a click handler only if this is non-null
     * then, while the update_service span looks it up with a safe call when tapped.
     */
    @JvmField var listener: OnMessageActionListener? = null
    /**
     * The image size limits are fractions of the screen width: 1/5 for the small cap, 1/2 for the large cap
     * and 1/6 for the floor.
     */
    private val maxSmallWidth = (ScreenUtils.getScreenWidth() / 5F).toInt()
    /**
     * Worked example on a 1080 px wide screen: maxSmallWidth 216, maxLargeWidth 540, minWidth 180.
     * The screen width is read once, when the adapter is built.
     */
    private val maxLargeWidth = (ScreenUtils.getScreenWidth() / 2F).toInt()
    private val minWidth = (ScreenUtils.getScreenWidth() / 6F).toInt()
    /**
     * Taken once from user.realId when the adapter is built, with null becoming 0; assigning a new
     * user later leaves it unchanged. A message is drawn on the right only if its sender_user_id
     * equals this value.
     */
    private var selfUserId: Long = user.realId ?: 0L

    /**
     * One shared listener set on the plan, notice and sign_in views of both sides; it receives the
     * tapped view, not the message. When null, bind sets nothing on those views.
     */
    @JvmField var onClickListener: View.OnClickListener? = null

    /**
     * Holders are reused, so each path shows or hides the views it relies on. Most sub-cases end
     * in an early return, so the order of the checks below decides which layout a message gets.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder, msg: ChatMsg, position: Int) {

        //时间
        if (position > 0) {
            // The previous row in the same list; both its sent_time and the current one must be
            // non-null for the !! reads.
            val beforeMsg = data[position - 1]
            // A time header appears when the gap plus one second reaches five minutes. Example:
            // previous at 0 and current at 298000 ms give 299000, below 300000, so the header is
            // hidden; at 299000 ms the sum is 300000 and the header shows.
            val intervalTs = msg.sent_time!! + 1000 - beforeMsg.sent_time!!
            if (intervalTs < 5 * 60 * 1000) {
                holder.getView<View>(R.id.tvTime).hide()
            } else {
                holder.getView<View>(R.id.tvTime).show()
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                // The same one-second offset is added before formatting the time relative to now.
                tvTime.text = TimeUtils.getFriendlyTimeSpanByNow(msg.sent_time!! + 1000)
            }
        } else {
            // The first row always shows its time header.
            holder.getView<View>(R.id.tvTime).show()
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            tvTime.text = TimeUtils.getFriendlyTimeSpanByNow(msg.sent_time!! + 1000)
        }
        // Shown again here because other paths hide the whole row (summary cards, service markers
        // for non-doctors, unreadable extra) and a reused holder may still carry that state.
        holder.getView<View>(R.id.ll_chat_all).show()
        // Recalled messages show only the recall line and return before the extra parsing below,
        // so they need no readable extra.
        if (msg.isRecall()) {
            holder.getView<View>(R.id.flLeft).hide()
            holder.getView<View>(R.id.flRight).hide()
            holder.getView<View>(R.id.cvSummary).hide()
            holder.getView<View>(R.id.tvRecall).show()
            // Messages from others put the sender's userInfo name, or nothing when it is absent,
            // in front of the fixed recall text; own messages get a separate fixed text.
            if (msg.sender_user_id != selfUserId) {
                holder.getView<TextView>(R.id.tvRecall).text =
                    (msg.userInfo?.name ?: "") + "撤回了一条消息"
            } else {
                holder.getView<TextView>(R.id.tvRecall).text = "你撤回了一条消息 "
            }
            return
        }
        holder.getView<View>(R.id.tvRecall).hide()
        // Parses extra with a lenient Gson using the yyyy-MM-dd HH:mm:ss date pattern. A null
        // extra makes the !! throw, which the catch below handles like any parse failure.
        val b: ExtraInfo = try {
            msg.extra?.let {
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<ExtraInfo>(it, object : TypeToken<ExtraInfo>() {}.type)
            }!!
        } catch (e: Exception) {
            // After logging, the same JSON is tried again as NewExtraInfo.
            e.printStackTrace()
            val info = ExtraInfo()
            // If extra is null, the row is hidden. If it does not parse as NewExtraInfo either,
            // the parse throws out of convert. Only the fields copied here are filled, so fields
            // such as file_info stay at ExtraInfo defaults on this path.
            val newInfo: NewExtraInfo? = msg.extra?.let {
                GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<NewExtraInfo>(it, object : TypeToken<NewExtraInfo>() {}.type)
            }
            // Reached when extra is null: the whole row and the summary card are hidden and
            // nothing else is bound.
            if (newInfo == null) {
                holder.getView<View>(R.id.ll_chat_all).hide()
                holder.getView<View>(R.id.cvSummary).hide()
                return
            }
            // The value of the catch block becomes b, so the rest of bind works on an ExtraInfo
            // either way.
            info.user = newInfo.user
            info.group_name = newInfo.group_name
            info.fdt_id = newInfo.fdt_id
            info.sender_role = newInfo.sender_role
            info.duration = newInfo.duration
            info.message_type = newInfo.message_type
            info.term_id = newInfo.term_id
            info.sub_type = newInfo.sub_type
            info.sub_title = newInfo.sub_title
            info.sub_desc = newInfo.sub_desc
            info
        }

        // summary draws the separate summary card; every other type goes through the left or right
        // layout, where text, voice, image, video and file fill the bubble body.
        when (b.message_type) {
            "summary" -> {
                // The summary card stands in for the chat row, so both sides and ll_chat_all are
                // hidden.
                holder.getView<View>(R.id.ll_chat_all).hide()
                holder.getView<View>(R.id.cvSummary).show()
                holder.getView<View>(R.id.flLeft).hide()
                holder.getView<View>(R.id.flRight).hide()
                // The header's right text is the raw send time formatted by
                // TimeUtils.millis2String, without the one-second offset used for the time header.
                holder.getView<SuperLayout>(R.id.llSummary)
                    .setup(rightText = TimeUtils.millis2String(msg.sent_time!!))
                val tvSummary = holder.getView<TextView>(R.id.tvSummary)
                tvSummary.text = msg.content
                // Tapping the summary opens SummaryDetailActivity with the full message content
                // under the key summary, started with FLAG_ACTIVITY_NEW_TASK.
                tvSummary.onClickWithView {
                    val context = it.context
                    val intent = Intent(context, SummaryDetailActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(arrayOf("summary" to msg.content).toBundle()!!)
                    context.startActivity(intent)
                }
                holder.getView<TextView>(R.id.tvDoctorSuggest).text = "${b.user?.displayName}建议"
                val icions =
                    if (b.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                holder.getView<ImageView>(R.id.tvSuggestHeadImg).load(b.user?.head_portrait, icions, 0, true, false, 0, false, false)
            }
            else -> {
                holder.getView<View>(R.id.cvSummary).hide()
                // Own messages go on the right. b.user is read with !! throughout this branch, so
                // extra must carry a user for them.
                if (msg.sender_user_id == selfUserId) {
                    /**
                     * 我发的消息
                     */
                    holder.getView<View>(R.id.flLeft).hide()
                    holder.getView<View>(R.id.flRight).show()
                    // Centred card views are hidden first; the service and card sub_types below
                    // show them again.
                    holder.getView<View>(R.id.tv_card_content).hide()
                    holder.getView<View>(R.id.tv_card_start_btn).hide()
                    // Only doctors see their own name above their messages; for others the name is
                    // hidden and cleared.
                    if (!AppSession.isDoctor()) {
                        holder.getView<View>(R.id.tvRightName).hide()
                        holder.getView<TextView>(R.id.tvRightName).text = ""
                    } else {
                        holder.getView<View>(R.id.tvRightName).show()
                        val tvRightName = holder.getView<TextView>(R.id.tvRightName)
                        tvRightName.text = user.displayName
                    }
                    // Avatar order: doctors in a service chat get the service icon; non-doctors
                    // without their own head_portrait get the icon chosen by b.user's gender;
                    // everyone else loads user.head_portrait with that icon passed along.
                    if (isService && AppSession.isDoctor()) {
                        holder.getView<ImageView>(R.id.ivRightAvatar).load(R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false)
                    } else {
                        if (user.head_portrait.isNullOrEmpty() && !AppSession.isDoctor()) {
                            holder.getView<ImageView>(R.id.ivRightAvatar).load(if (b.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm, 0, 0, true, false, 0, false, false)
                        } else {
                            holder.getView<ImageView>(R.id.ivRightAvatar).load(user.head_portrait, if (b.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm, 0, true, false, 0, false, false)
                        }
                    }
                    // The initial is the first character of b.user's displayName; when that is
                    // null or empty the badge text is not set.
                    if (b.user!!.displayName.isNullOrEmpty()) {

                    } else {
                        holder.setText(R.id.tvRightFirstName, b.user!!.displayName!![0].toString())
                    }
                    // A gender value of 2 fills the badge with #FFC9D0, any other value with
                    // #C9EAFF.
                    if (b.user!!.gender != 2) {
                        holder.getView<ShapeTextView>(R.id.tvRightFirstName).setMSolid(Color.parseColor("#C9EAFF"))
                    } else {
                        holder.getView<ShapeTextView>(R.id.tvRightFirstName).setMSolid(Color.parseColor("#FFC9D0"))
                    }
                    if (b.user!!.head_portrait.isNullOrEmpty()) {
                        holder.getView<View>(R.id.tvRightFirstName).show()
                    } else {
                        holder.getView<View>(R.id.tvRightFirstName).invisible()
                    }
                    // This block sets the badge's final visibility: shown only when the adapter's
                    // user is a doctor and b.user is not; otherwise invisible, so it still takes
                    // its space.
                    if (user.isDoctor()) {
                        if (!b.user!!.isDoctor()) {
                            holder.getView<View>(R.id.tvRightFirstName).show()
                        } else {
                            holder.getView<View>(R.id.tvRightFirstName).invisible()
                        }
                    } else {
                        holder.getView<View>(R.id.tvRightFirstName).invisible()
                    }

                    // In service chats the avatar gets an empty handler, so a tap does nothing.
                    if (isService) {
                        holder.getView<View>(R.id.ivRightAvatar).onClickWithView { }
                    } else {
                        holder.getView<View>(R.id.ivRightAvatar).onClickWithView {
                            // Opens DoctorDetailActivity only when customer_id is 0 and doctor_id
                            // is not. Example: doctor_id 7 with customer_id 0 goes to the doctor
                            // page; customer_id 12 skips it; both 0 also skip it and fall through.
                            if (b.user!!.doctor_id != 0L || b.user!!.customer_id != 0L) {
                                if (b.user!!.customer_id == 0L) {
                                    val context = it.context
                                    val intent = Intent(context, DoctorDetailActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.putExtras(arrayOf("doctorId" to b.user?.doctor_id).toBundle()!!)
                                    context.startActivity(intent)
                                    return@onClickWithView
                                }
                            }
                            // Group members stop here; everyone else reaches MemberHealthActivity
                            // with customer_id and groupImId as strings and is_show_send_msg_btn
                            // set to false.
                            if (isGroupMember) {
                                return@onClickWithView
                            }
                            val context = it.context
                            val intent = Intent(context, MemberHealthActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtras(
                                arrayOf("member_id" to b.user!!.customer_id.toString(), "group_id" to b.user!!.groupImId.toString(), "is_show_send_msg_btn" to false, "is_service" to isService).toBundle()!!
                            )
                            context.startActivity(intent)
                        }
                    }

                    // Tapping the failure icon hides it and posts this message on the ResendMsg
                    // LiveEventBus channel; the adapter sends nothing itself.
                    holder.getView<View>(R.id.ivFail).let { v ->
                        v.onClickWithView {
                            v.hide()
                            LiveEventBus.get("ResendMsg", ChatMsg::class.java)
                                .post(msg)

                        }
                        // Shown only for Message.SentStatus.FAILED; a null status or any other
                        // status hides it.
                        if (msg.sent_status != null && msg.sent_status == Message.SentStatus.FAILED) {
                            v.show()
                        } else {
                            v.hide()
                        }
                    }

                    // Second switch on the same message_type, choosing the body of the bubble.
                    when (b.message_type) {
                        "text" -> {
                            holder.getView<View>(R.id.ivRight).hide()
                            holder.getView<View>(R.id.tvRightVideoDuration).hide()
                            holder.getView<View>(R.id.ivRightPlay).hide()
                            holder.getView<View>(R.id.llRightFile).hide()
                            holder.getView<View>(R.id.llRightContent).hide()
                            // Service start and end markers leave both bubbles hidden: doctors see
                            // the content as a centred card, everyone else loses the whole row.
                            if (TextUtils.equals("beginService", b.sub_type) || TextUtils.equals(
                                    "endService",
                                    b.sub_type
                                )
                            ) {
                                holder.getView<View>(R.id.flLeft).hide()
                                holder.getView<View>(R.id.flRight).hide()
                                if (AppSession.isDoctor()) {
                                    holder.getView<View>(R.id.tv_card_content).show()
                                    holder.getView<TextView>(R.id.tv_card_content).text =
                                        msg.content
                                } else {
                                    holder.getView<View>(R.id.ll_chat_all).hide()
                                }
                                return
                            }
                            // plan, notice and sign_in each show one dedicated view, hide the
                            // other text views and return; plan and sign_in are underlined through
                            // paint.flags.
                            if (TextUtils.equals("plan", b.sub_type)) {
                                holder.getView<View>(R.id.tv_right_plan_desc).show()
                                holder.getView<View>(R.id.ll_right_notice).hide()
                                holder.getView<View>(R.id.tv_right_signin_content).hide()
                                holder.getView<View>(R.id.tvRightContent).hide()
                                holder.getView<TextView>(R.id.tv_right_plan_desc).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_right_plan_desc).text =
                                    b.sub_desc
                                // Attached only when non-null; the same onClickListener serves
                                // plan, notice and sign_in rows.
                                if (onClickListener != null) {
                                    holder.getView<TextView>(R.id.tv_right_plan_desc)
                                        .setOnClickListener(
                                            onClickListener
                                        )
                                }
                                return
                            }
                            if (TextUtils.equals("notice", b.sub_type)) {
                                holder.getView<View>(R.id.tv_right_plan_desc).hide()
                                holder.getView<View>(R.id.ll_right_notice).show()
                                holder.getView<View>(R.id.tv_right_signin_content).hide()
                                holder.getView<View>(R.id.tvRightContent).hide()
                                holder.getView<TextView>(R.id.tv_right_notice_title).text =
                                    b.sub_title
                                holder.getView<TextView>(R.id.tv_right_notice_desc).text =
                                    b.sub_desc
                                if (onClickListener != null) {
                                    holder.getView<ShapeLinearLayout>(R.id.ll_right_notice)
                                        .setOnClickListener(
                                            onClickListener
                                        )
                                }
                                return
                            }
                            if (TextUtils.equals("sign_in", b.sub_type)) {
                                holder.getView<View>(R.id.tv_right_plan_desc).hide()
                                holder.getView<View>(R.id.ll_right_notice).hide()
                                holder.getView<View>(R.id.tv_right_signin_content).show()
                                holder.getView<View>(R.id.tvRightContent).hide()
                                holder.getView<TextView>(R.id.tv_right_signin_content).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_right_signin_content).text =
                                    b.sub_desc
                                if (onClickListener != null) {
                                    holder.getView<TextView>(R.id.tv_right_signin_content)
                                        .setOnClickListener(
                                            onClickListener
                                        )
                                }
                                return
                            }
                            // card_start_btn hides both bubbles and shows the content as a button.
                            if (TextUtils.equals("card_start_btn", b.sub_type)) {
                                //事件
                                holder.getView<View>(R.id.flLeft).hide()
                                holder.getView<View>(R.id.flRight).hide()
                                holder.getView<View>(R.id.tv_card_start_btn).show()
                                holder.getView<TextView>(R.id.tv_card_start_btn).text =
                                    msg.content
                                // The handler is attached only if a listener existed at bind time;
                                // a tap reports msg.message_id through onEventStart.
                                if (listener!=null) {
                                    holder.getView<View>(R.id.tv_card_start_btn).onClickWithView {
                                      LogUtils.i("点击开启事件")
                                      listener?.onEventStart(msg.message_id!!)
                                    }
                                }
                                return
                            }
                            // Three card_content variants share one centred card showing the raw
                            // content.
                            if (TextUtils.equals("card_content", b.sub_type) || TextUtils.equals(
                                    "card_content_service_on",
                                    b.sub_type
                                ) || TextUtils.equals(
                                    "card_content_service_off",
                                    b.sub_type
                                )
                            ) {
                                holder.getView<View>(R.id.flLeft).hide()
                                holder.getView<View>(R.id.flRight).hide()
                                holder.getView<View>(R.id.tv_card_content).show()
                                holder.getView<TextView>(R.id.tv_card_content).text =
                                    msg.content
                                // For update_service cards the tail of the content becomes a
                                // coloured span whose tap calls onServiceUpdated.
                                if (TextUtils.equals("update_service", b.sub_title)) {
                                    // start is length minus 5 and end is length minus 1, and the
                                    // span covers start..end. Example: 20 characters give 15..19,
                                    // the last five. Content shorter than five characters, or null
                                    // (0 and 0), returns without a span.
                                    val start = msg.content?.run {
                                        length - 5
                                    } ?: 0
                                    val end = msg.content?.length?.minus(1) ?: 0
                                    if (start < 0 || start >= end) {
                                        return
                                    }
                                    if (end > 0) {
                                        holder.getView<QMUISpanTouchFixTextView>(R.id.tv_card_content).clickSpan("", start..end, Color.parseColor("#4971FF"), false, {
                                                listener?.onServiceUpdated()
                                            })
                                    }
                                }

                                return
                            }
                            // Any other text sub_type is plain text in tvRightContent.
                            holder.getView<View>(R.id.tv_right_plan_desc).hide()
                            holder.getView<View>(R.id.ll_right_notice).hide()
                            holder.getView<View>(R.id.tv_right_signin_content).hide()
                            holder.getView<View>(R.id.tvRightContent).show()
                            holder.getView<ShapeTextView>(R.id.tvRightContent).text =
                                msg.content
                            // Own plain text gets a two-entry long-press menu; the other own
                            // bodies below get a single entry.
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.tvRightContent),
                                msg,
                                arrayOf("复制", "撤回"),
                                position
                            )

                        }
                        "voice" -> {
                            holder.getView<View>(R.id.ivRight).hide()
                            holder.getView<View>(R.id.tvRightVideoDuration).hide()
                            holder.getView<View>(R.id.ivRightPlay).hide()
                            holder.getView<View>(R.id.tv_right_plan_desc).hide()
                            holder.getView<View>(R.id.ll_right_notice).hide()
                            holder.getView<View>(R.id.tv_right_signin_content).hide()
                            holder.getView<View>(R.id.tvRightContent).hide()
                            holder.getView<View>(R.id.llRightFile).hide()
                            // Voice bodies use llRightContent, which holds the duration and the
                            // animated icon.
                            holder.getView<View>(R.id.llRightContent).show()
                            val tvRightDuration = holder.getView<TextView>(R.id.tvRightDuration)
                            // duration is shown as is, followed by two apostrophes, so 12 becomes
                            // 12''.
                            tvRightDuration.text = "${b.duration}''"
                            val iconView = holder.getView<ImageView>(R.id.icRightVoice)
                            // icRightVoice's background must be an AnimationDrawable, or the cast
                            // throws.
                            val animationDrawable =
                                iconView.background as AnimationDrawable
                            // Animates only when this message's content or local_url equals the
                            // player's current URL and the player state is Playing. This is
                            // checked only during bind, so the animation changes on screen when
                            // the row is bound again.
                            if ((msg.content == PlayerVM.INSTANCE.currentUrl || msg.local_url == PlayerVM.INSTANCE.currentUrl) && PlayerVM.INSTANCE.state.value == PlayState.Playing
                            ) {
                                animationDrawable.start()
                            } else {
                                animationDrawable.stop()
                            }
                            // A non-empty local_url is played in preference to content; otherwise
                            // content must be non-null.
                            holder.getView<View>(R.id.llRightContent).onClickWithView {
                                PlayerVM.INSTANCE.play(
                                    if (msg.local_url != null) (if (msg.local_url!!.isNotEmpty()) msg.local_url!! else msg.content!!) else msg.content!!
                                )
                            }
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.llRightContent),
                                msg,
                                arrayOf("撤回"),
                                position
                            )
                        }
                        "image" -> {
                            // Image and video bodies share ivRight; loadImage sizes and rounds the
                            // picture and sets its tap action.
                            holder.getView<View>(R.id.ivRight).show()
                            holder.getView<View>(R.id.llRightFile).hide()
                            holder.getView<View>(R.id.llRightContent).hide()
                            holder.getView<View>(R.id.tv_right_plan_desc).hide()
                            holder.getView<View>(R.id.ll_right_notice).hide()
                            holder.getView<View>(R.id.tv_right_signin_content).hide()
                            holder.getView<View>(R.id.tvRightContent).hide()
                            // Duration is parsed as a number of units passed to toDateString with
                            // the "mm:ss" pattern. An empty duration hides the label instead.
                            if (b.message_type == "video") {
                                holder.getView<View>(R.id.ivRightPlay).show()
                                holder.getView<View>(R.id.tvRightVideoDuration).show()
                                if (b.duration.isNullOrEmpty()) {
                                    holder.getView<View>(R.id.tvRightVideoDuration).hide()
                                } else {
                                    holder.getView<TextView>(R.id.tvRightVideoDuration).text =
                                        (b.duration ?: "0").toLong().toDateString("mm:ss")
                                }
                            } else {
                                holder.getView<View>(R.id.ivRightPlay).hide()
                                holder.getView<View>(R.id.tvRightVideoDuration).hide()
                            }
                            // Prefers a non-empty local_url, else content; the last argument makes
                            // a tap open PlayerActivity instead of the image viewer.
                            loadImage(
                                holder,
                                if (msg.local_url != null) (if (msg.local_url!!.isNotEmpty()) msg.local_url!! else msg.content!!) else msg.content!!,
                                holder.getView(R.id.ivRight),
                                (b.message_type == "video")
                            )
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.ivRight),
                                msg,
                                arrayOf("撤回"),
                                position
                            )
                        }
                        "video" -> {
                            // Shares the image steps; here the message_type check holds, so the
                            // play icon shows and loadImage receives true.
                            holder.getView<View>(R.id.ivRight).show()
                            holder.getView<View>(R.id.llRightFile).hide()
                            holder.getView<View>(R.id.llRightContent).hide()
                            holder.getView<View>(R.id.tv_right_plan_desc).hide()
                            holder.getView<View>(R.id.ll_right_notice).hide()
                            holder.getView<View>(R.id.tv_right_signin_content).hide()
                            holder.getView<View>(R.id.tvRightContent).hide()
                            if (b.message_type == "video") {
                                holder.getView<View>(R.id.ivRightPlay).show()
                                holder.getView<View>(R.id.tvRightVideoDuration).show()
                                if (b.duration.isNullOrEmpty()) {
                                    holder.getView<View>(R.id.tvRightVideoDuration).hide()
                                } else {
                                    holder.getView<TextView>(R.id.tvRightVideoDuration).text =
                                        (b.duration ?: "0").toLong().toDateString("mm:ss")
                                }
                            } else {
                                holder.getView<View>(R.id.ivRightPlay).hide()
                                holder.getView<View>(R.id.tvRightVideoDuration).hide()
                            }
                            loadImage(
                                holder,
                                if (msg.local_url != null) (if (msg.local_url!!.isNotEmpty()) msg.local_url!! else msg.content!!) else msg.content!!,
                                holder.getView(R.id.ivRight),
                                (b.message_type == "video")
                            )
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.ivRight),
                                msg,
                                arrayOf("撤回"),
                                position
                            )
                        }
                        "file" -> {
                            // File bodies use llRightFile, with the file name from file_info when
                            // it exists; without file_info the name view is not set.
                            holder.getView<View>(R.id.ivRight).hide()
                            holder.getView<View>(R.id.tvRightVideoDuration).hide()
                            holder.getView<View>(R.id.ivRightPlay).hide()
                            holder.getView<View>(R.id.tv_right_plan_desc).hide()
                            holder.getView<View>(R.id.ll_right_notice).hide()
                            holder.getView<View>(R.id.tv_right_signin_content).hide()
                            holder.getView<View>(R.id.tvRightContent).hide()
                            holder.getView<View>(R.id.llRightContent).hide()
                            holder.getView<View>(R.id.llRightFile).show()
                            if (b.file_info != null) holder.getView<TextView>(R.id.tvRightFileName).text =
                                b.file_info!!.name

                            holder.getView<View>(R.id.llRightFile).onClickWithView { v ->
                                if (b.file_info != null) {
                                    val name = b.file_info!!.name
                                    // Names ending in jpg, jpeg, png or bmp, compared as written,
                                    // open the image viewer with the content URL; other names go
                                    // to DocumentOpener.
                                    if (name.run {
                                            endsWith("jpg") || endsWith("jpeg") || endsWith("png") || endsWith(
                                                "bmp"
                                            )
                                        }) {
                                        UiHelper.loadImageInto(XPopup.Builder(v.context), null, msg.content, false)

                                    } else {
                                        // DocumentOpener receives the content URL, so content must
                                        // be non-null for the !!.
                                        DocumentOpener.open(v.context, msg.content!!, "")
                                    }
                                } else {
                                    DocumentOpener.open(v.context, msg.content!!, "")

                                }
                            }
                            // A long press on the file body offers the single-entry menu.
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.llRightFile),
                                msg,
                                arrayOf("撤回"),
                                position
                            )
                        }
                    }
                } else {
                    /**
                     * 别人发的消息
                     */
                    holder.getView<View>(R.id.flLeft).show()
                    // Incoming messages go on the left; the avatar, initial and name are set
                    // first, then the body.
                    holder.getView<View>(R.id.flRight).hide()
                    /**
                     * 客服不支持click
                     */
                    holder.getView<View>(R.id.tv_card_content).hide()
                    holder.getView<View>(R.id.tv_card_start_btn).hide()
                    // Doctors in a service chat see the service icon, no initial and a blank name
                    // only for senders whose is_customer_service_doctor equals "1"; other senders
                    // fall through to the normal avatar.
                    if (isService && AppSession.isDoctor() && !b.user?.is_customer_service_doctor.isNullOrEmpty() && TextUtils.equals(
                            "1", b.user?.is_customer_service_doctor
                        )
                    ) {
                        holder.getView<View>(R.id.tvFirstName).hide()
                        holder.getView<ImageView>(R.id.ivLeftAvatar).load(R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false)
                        holder.getView<View>(R.id.ivLeftAvatar).onClickWithView { }
                        holder.getView<TextView>(R.id.tvLeftName).text = ""
                    } else if (isService && !AppSession.isDoctor()) {
                        holder.getView<View>(R.id.tvFirstName).hide()
                        holder.getView<ImageView>(R.id.ivLeftAvatar).load(R.mipmap.icon_im_service_head, 0, 0, true, false, 0, false, false)
                        holder.getView<View>(R.id.ivLeftAvatar).onClickWithView { }
                        holder.getView<TextView>(R.id.tvLeftName).text = ""
                    } else {
                        // The check reads the adapter's own user.head_portrait, while the image
                        // loaded is the sender's b.user.head_portrait; the gender icon comes from
                        // b.user.
                        if (user.head_portrait.isNullOrEmpty() && !AppSession.isDoctor()) {
                            holder.getView<ImageView>(R.id.ivLeftAvatar).load(if (b.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm, 0, 0, true, false, 0, false, false)
                        } else {
                            val icon = if (b.user!!.gender != 2) R.mipmap.icon_man else R.mipmap.icon_wm
                            holder.getView<ImageView>(R.id.ivLeftAvatar).load(b.user!!.head_portrait, icon, 0, true, false, 0, false, false)
                        }
                        holder.getView<View>(R.id.ivLeftAvatar).onClickWithView {
                            // Friends open ChatUserInfoActivity with the sender's customer_id and
                            // customer_name as strings.
                            if (isFriend) {
                                val context = it.context
                                val intent = Intent(context, ChatUserInfoActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtras(
                                    arrayOf("friend_id" to b.user!!.customer_id.toString(), "customer_name" to b.user!!.customer_name.toString(), "is_show_send_msg_btn" to false).toBundle()!!
                                )
                                context.startActivity(intent)
                            } else {
                                // Otherwise the same rule as for own avatars: the doctor page when
                                // only doctor_id is set, nothing for group members, else
                                // MemberHealthActivity, here with fdt_id as well.
                                if (b.user!!.doctor_id != 0L || b.user!!.customer_id != 0L) {
                                    if (b.user!!.customer_id == 0L) {
                                        val context = it.context
                                        val intent = Intent(context, DoctorDetailActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.putExtras(arrayOf("doctorId" to b.user?.doctor_id).toBundle()!!)
                                        context.startActivity(intent)
                                        return@onClickWithView
                                    }
                                }
                                if (isGroupMember) {
                                    return@onClickWithView
                                }
                                val context = it.context
                                val intent = Intent(context, MemberHealthActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtras(
                                    arrayOf("member_id" to b.user!!.customer_id.toString(), "group_id" to b.user!!.groupImId.toString(), "fdt_id" to b.user!!.fdtId.toString(), "is_show_send_msg_btn" to false, "is_service" to isService).toBundle()!!
                                )
                                context.startActivity(intent)
                            }
                        }
                        // Initial badges appear on incoming messages only for doctors, and their
                        // text is set only when displayName is non-empty.
                        if (AppSession.isDoctor()) {
                            holder.getView<View>(R.id.tvFirstName).show()
                            if (!b.user!!.displayName.isNullOrEmpty()) {
                                // Initial and name follow one rule. Neither friend nor group
                                // member: displayName. Otherwise, with userType 1L and a non-empty
                                // remarkName, a friend always shows remarkName and a group member
                                // shows it only when customer_id is 0. Example: isFriend true,
                                // userType 1L, remarkName Ward give the name Ward and the badge W.
                                holder.setText(
                                    R.id.tvFirstName,
                                    if (!isFriend && !isGroupMember) b.user!!.displayName!![0].toString() else {
                                        if (userType == 1L && remarkName.isNotEmpty()) {
                                            if (isGroupMember) {
                                                if (b.user!!.customer_id == 0L) {
                                                    remarkName[0].toString()
                                                } else {
                                                    b.user!!.displayName!![0].toString()
                                                }
                                            } else {
                                                remarkName[0].toString()
                                            }
                                        } else {
                                            b.user!!.displayName!![0].toString()
                                        }
                                    }
                                )
                            }
                            if (b.user!!.gender != 2) {
                                holder.getView<ShapeTextView>(R.id.tvFirstName).setMSolid(
                                    Color.parseColor(
                                        "#C9EAFF"
                                    )
                                )
                            } else {
                                holder.getView<ShapeTextView>(R.id.tvFirstName).setMSolid(
                                    Color.parseColor(
                                        "#FFC9D0"
                                    )
                                )
                            }
                        } else {
                            holder.getView<View>(R.id.tvFirstName).hide()
                        }
                        // Same rule as the initial; here displayName is read with !!, so it must
                        // be non-null whenever the remark name is not used.
                        holder.getView<TextView>(R.id.tvLeftName).text =
                            if (!isFriend && !isGroupMember) b.user!!.displayName!! else {
                                if (userType == 1L && remarkName.isNotEmpty()) {
                                    if (isGroupMember) {
                                        if (b.user!!.customer_id == 0L) {
                                            remarkName
                                        } else {
                                            b.user!!.displayName!!
                                        }
                                    } else {
                                        remarkName
                                    }
                                } else {
                                    b.user!!.displayName!!
                                }
                            }
                    }
                    // Body for incoming messages; unlike own messages, only plain text gets a
                    // long-press menu.
                    when (b.message_type) {
                        "text" -> {
                            holder.getView<View>(R.id.ivLeft).hide()
                            holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                            holder.getView<View>(R.id.ivLeftPlay).hide()
                            holder.getView<View>(R.id.llLeftContent).hide()
                            holder.getView<View>(R.id.llLeftFile).hide()
                            // Same service-marker handling as for own messages.
                            if (TextUtils.equals("beginService", b.sub_type) || TextUtils.equals(
                                    "endService",
                                    b.sub_type
                                )
                            ) {
                                holder.getView<View>(R.id.flLeft).hide()
                                holder.getView<View>(R.id.flRight).hide()
                                if (AppSession.isDoctor()) {
                                    holder.getView<View>(R.id.tv_card_content).show()
                                    holder.getView<TextView>(R.id.tv_card_content).text =
                                        msg.content
                                } else {
                                    holder.getView<View>(R.id.ll_chat_all).hide()
                                }
                                return
                            }
                            if (TextUtils.equals("plan", b.sub_type)) {
                                holder.getView<View>(R.id.tv_left_plan_desc).show()
                                holder.getView<View>(R.id.ll_left_notice).hide()
                                holder.getView<View>(R.id.tv_left_signin_content).hide()
                                holder.getView<View>(R.id.tvLeftContent).hide()
                                holder.getView<TextView>(R.id.tv_left_plan_desc).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                holder.getView<TextView>(R.id.tv_left_plan_desc).text =
                                    b.sub_desc
                                if (onClickListener != null) {
                                    holder.getView<TextView>(R.id.tv_left_plan_desc)
                                        .setOnClickListener(
                                            onClickListener
                                        )
                                }
                                return
                            }
                            if (TextUtils.equals("notice", b.sub_type)) {
                                holder.getView<View>(R.id.tv_left_plan_desc).hide()
                                holder.getView<View>(R.id.ll_left_notice).show()
                                holder.getView<View>(R.id.tv_left_signin_content).hide()
                                holder.getView<View>(R.id.tvLeftContent).hide()
                                holder.getView<TextView>(R.id.tv_left_notice_title).text =
                                    b.sub_title
                                holder.getView<TextView>(R.id.tv_left_notice_desc).text =
                                    b.sub_desc
                                if (onClickListener != null) {
                                    holder.getView<ShapeLinearLayout>(R.id.ll_left_notice)
                                        .setOnClickListener(
                                            onClickListener
                                        )
                                }
                                return
                            }
                            if (TextUtils.equals("sign_in", b.sub_type)) {
                                holder.getView<View>(R.id.tv_left_plan_desc).hide()
                                holder.getView<View>(R.id.ll_left_notice).hide()
                                holder.getView<View>(R.id.tv_left_signin_content).show()
                                holder.getView<View>(R.id.tvLeftContent).hide()
                                holder.getView<ShapeTextView>(R.id.tv_left_signin_content).text =
                                    b.sub_desc
                                holder.getView<ShapeTextView>(R.id.tv_left_signin_content).paint.flags =
                                    Paint.UNDERLINE_TEXT_FLAG
                                if (onClickListener != null) {
                                    holder.getView<ShapeTextView>(R.id.tv_left_signin_content).setOnClickListener(
                                        onClickListener
                                    )
                                }
                                return
                            }
                            // Plain incoming text offers a one-entry menu.
                            holder.getView<View>(R.id.tv_left_plan_desc).hide()
                            holder.getView<View>(R.id.ll_left_notice).hide()
                            holder.getView<View>(R.id.tv_left_signin_content).hide()
                            holder.getView<View>(R.id.tvLeftContent).show()
                            holder.getView<ShapeTextView>(R.id.tvLeftContent).text =
                                msg.content
                            showPopupMenu(
                                holder,
                                holder.getView(R.id.tvLeftContent),
                                msg,
                                arrayOf("复制"),
                                position
                            )
                        }
                        "voice" -> {
                            holder.getView<View>(R.id.ivLeft).hide()
                            holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                            holder.getView<View>(R.id.ivLeftPlay).hide()
                            holder.getView<View>(R.id.llLeftFile).hide()
                            holder.getView<View>(R.id.llLeftContent).show()
                            holder.getView<View>(R.id.tv_left_plan_desc).hide()
                            holder.getView<View>(R.id.ll_left_notice).hide()
                            holder.getView<View>(R.id.tv_left_signin_content).hide()
                            holder.getView<View>(R.id.tvLeftContent).hide()
                            val tvLeftDuration = holder.getView<TextView>(R.id.tvLeftDuration)
                            tvLeftDuration.text = "${b.duration}''"
                            val animationDrawable =
                                holder.getView<ImageView>(R.id.icLeftVoice).background as AnimationDrawable
                            // Only content is compared with the player's current URL, matching the
                            // tap below, which plays content.
                            if (msg.content == PlayerVM.INSTANCE.currentUrl && PlayerVM.INSTANCE.state.value == PlayState.Playing
                            ) {
                                animationDrawable.start()
                            } else {
                                animationDrawable.stop()
                            }
                            holder.getView<View>(R.id.llLeftContent).onClickWithView {
                                PlayerVM.INSTANCE.play(msg.content!!)
                            }

                        }
                        "image" -> {
                            holder.getView<View>(R.id.ivLeft).show()
                            holder.getView<View>(R.id.llLeftFile).hide()
                            holder.getView<View>(R.id.llLeftContent).hide()
                            holder.getView<View>(R.id.tv_left_plan_desc).hide()
                            holder.getView<View>(R.id.ll_left_notice).hide()
                            holder.getView<View>(R.id.tv_left_signin_content).hide()
                            holder.getView<View>(R.id.tvLeftContent).hide()
                            if (b.message_type == "video") {
                                holder.getView<View>(R.id.ivLeftPlay).show()
                                holder.getView<View>(R.id.tvLeftVideoDuration).show()
                                if (b.duration.isNullOrEmpty()) {
                                    holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                                } else {
                                    holder.getView<TextView>(R.id.tvLeftVideoDuration).text =
                                        (b.duration ?: "0").toLong().toDateString("mm:ss")
                                }
                            } else {
                                holder.getView<View>(R.id.ivLeftPlay).hide()
                                holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                            }
                            // Incoming pictures load from content only.
                            loadImage(
                                holder,
                                msg.content!!,
                                holder.getView(R.id.ivLeft),
                                (b.message_type == "video")
                            )
                        }
                        "video" -> {
                            holder.getView<View>(R.id.ivLeft).show()
                            holder.getView<View>(R.id.llLeftFile).hide()
                            holder.getView<View>(R.id.llLeftContent).hide()
                            holder.getView<View>(R.id.tv_left_plan_desc).hide()
                            holder.getView<View>(R.id.ll_left_notice).hide()
                            holder.getView<View>(R.id.tv_left_signin_content).hide()
                            holder.getView<View>(R.id.tvLeftContent).hide()
                            if (b.message_type == "video") {
                                holder.getView<View>(R.id.ivLeftPlay).show()
                                holder.getView<View>(R.id.tvLeftVideoDuration).show()
                                if (b.duration.isNullOrEmpty()) {
                                    holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                                } else {
                                    holder.getView<TextView>(R.id.tvLeftVideoDuration).text =
                                        (b.duration ?: "0").toLong().toDateString("mm:ss")
                                }
                            } else {
                                holder.getView<View>(R.id.ivLeftPlay).hide()
                                holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                            }
                            loadImage(
                                holder,
                                msg.content!!,
                                holder.getView(R.id.ivLeft),
                                (b.message_type == "video")
                            )
                        }
                        "file" -> {
                            holder.getView<View>(R.id.ivLeft).hide()
                            holder.getView<View>(R.id.tvLeftVideoDuration).hide()
                            holder.getView<View>(R.id.ivLeftPlay).hide()
                            holder.getView<View>(R.id.llLeftFile).hide()
                            holder.getView<View>(R.id.tv_left_plan_desc).hide()
                            holder.getView<View>(R.id.ll_left_notice).hide()
                            holder.getView<View>(R.id.tv_left_signin_content).hide()
                            holder.getView<View>(R.id.tvLeftContent).hide()
                            holder.getView<View>(R.id.llLeftFile).show()
                            if (b.file_info != null) holder.getView<TextView>(R.id.tvLeftFileName).text =
                                b.file_info!!.name
                            // A tap opens the image viewer or DocumentOpener, as for own files.
                            holder.getView<View>(R.id.llLeftFile).onClickWithView { v ->
                                if (b.file_info != null) {
                                    // The name is lowercased with the default locale first, so
                                    // photo.PNG counts as an image.
                                    val name = b.file_info!!.name.toLowerCase(Locale.getDefault())
                                    if (name.run { endsWith("jpg") || endsWith("jpeg") || endsWith("png") || endsWith("bmp") }) {
                                        UiHelper.loadImageInto(XPopup.Builder(v.context), null, msg.content, false)
                                    } else {
                                        DocumentOpener.open(v.context, msg.content!!, "")
                                    }
                                } else {
                                    DocumentOpener.open(v.context, msg.content!!, "")

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds a picture or a video thumbnail: sets the tag, starts an asynchronous Glide bitmap load
     * that sizes and rounds the result, and sets the tap action at once, before the image arrives.
     */
    fun loadImage(
        holder: ViewHolder,
        url: String,
        imageView: ImageView,
        isVideo: Boolean
    ) {
        // The tag marks which URL this view currently wants; a reused view gets a new tag, and a
        // late result for an older URL fails the check below and is dropped.
        imageView.tag = url
        // Glide.with on the item view ties the request to that view's host lifecycle.
        Glide.with(holder.itemView)
            .asBitmap().load(url)
            .into(object : SimpleTarget<Bitmap>() {
                // Runs when the bitmap is ready; the no-argument SimpleTarget asks for the
                // original size, so width and height here are the source's pixel size.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = resource
                    // Width over height; the shown height is derived from the clamped width
                    // through it.
                    val scaleRate = 1f * bitmap.width / bitmap.height
                    // Images wider than 1.2 times their height may use maxLargeWidth, all others
                    // maxSmallWidth.
                    val maxSize =
                        if (bitmap.width * 1f > bitmap.height * 1.2F) maxLargeWidth else maxSmallWidth
                    // Width is clamped to minWidth..maxSize. On a 1080 px screen: 800x400 gives
                    // ratio 2, cap 540, width 540, height 270; 100x300 gives cap 216, width raised
                    // to 180, height 540. Height is not capped.
                    val w = Math.min(maxSize, bitmap.width).let { w ->
                        Math.max(minWidth, w)
                    }.toFloat()
                    val h: Float = w / scaleRate
                    // Skips sizing and the bitmap if the view was bound to another URL in the
                    // meantime.
                    if (imageView.tag == url) {
                        imageView.setSize(w.toInt(), h.toInt())
                        // 16 dp in pixels, used for every corner.
                        val radius = ConvertUtils.dp2px(16F) * 1F
                        // Eight values, an x and a y radius for each of the four corners, as
                        // Path.addRoundRect expects.
                        val radii = floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius,
                            radius
                        )
                        // 圆角裁剪，空图时不显示
                        var roundBitmap: Bitmap? = null
                        // The rounded copy is only built for a non-empty bitmap. Otherwise
                        // roundBitmap stays null and setImageBitmap(null) leaves the view empty.
                        if (!(bitmap.width == 0 || bitmap.height == 0)) {
                            val width = bitmap.width
                            val height = bitmap.height
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            // The rounded copy keeps the source's pixel size and config; the
                            // displayed size was set above separately.
                            val target = Bitmap.createBitmap(width, height, bitmap.config)
                            // A clamped BitmapShader paints the source through the rounded path,
                            // so the corners outside it stay unpainted.
                            paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                            val canvas = Canvas(target)
                            val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
                            val path = Path()
                            path.addRoundRect(rect, radii, Path.Direction.CW)
                            canvas.drawPath(path, paint)
                            roundBitmap = target
                        }
                        imageView.setImageBitmap(roundBitmap)
                    }
                }
            })
        // The tap action is set right away: videos open PlayerActivity with the URL, pictures open
        // the image viewer with this view passed in.
        imageView.onClickWithView {
            if (isVideo) {
                val context = it.context
                val intent = Intent(context, PlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(arrayOf("url" to url).toBundle()!!)
                context.startActivity(intent)
            } else {
                UiHelper.loadImageInto(XPopup.Builder(it.context), imageView, url, false)
            }
        }

    }

    /**
     * Attaches a long-press menu with the labels in ss to view; the menu actions come from
     * MessageMenuListener, which gets the message, this adapter and the pressed view.
     */
    fun showPopupMenu(
        holder: ViewHolder,
        view: View,
        msg: ChatMsg,
        ss: Array<String>,
        position: Int
    ) {
        // A fresh builder per call, so a popup position chosen for one row does not carry into
        // another.
        val builder = XPopup.Builder(holder.itemView.context)
        // watchView lets XPopup use the point where the view was touched when placing the attached
        // list.
        builder.watchView(view)
        // The listener returns true, so the long press counts as handled.
        view.setOnLongClickListener(ActionLongClickListener { v ->
            if (position >= data.size - 2) {
                // position is the one captured at bind, while data.size is read at the press. Rows
                // among the last two open the menu above. Example: with 10 messages, positions 8
                // and 9 open upward; position 7 keeps XPopup's own placement.
                builder.popupPosition(PopupPosition.Top)
            }
            // asAttachList with null icons shows only the labels, as a list attached to the view.
            builder.asAttachList(ss, null, MessageMenuListener(msg, this, v as View)).show()
            true
        })
    }

}
