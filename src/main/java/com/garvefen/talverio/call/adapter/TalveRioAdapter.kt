/*
 * Binds each video tile of the meeting list. It sizes the tile, draws the member's initial, role
 * and avatar, and attaches the tile's view to the Zego engine. The local stream gets a preview,
 * and each remote stream is played at the small stream type. The playing map records which remote
 * stream each holder started. onViewRecycled checks it against the view model's stream list to
 * decide whether to stop that stream. The item's share and cam flags pick video or avatar.
 */
package com.garvefen.talverio.call.adapter

import android.graphics.Color
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.garvefen.common.androidktx.core.dp
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.talverio.R
import com.garvefen.talverio.call.bean.TalveRioStream
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel
import im.zego.zegoexpress.constants.ZegoVideoStreamType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import app.ui.view.hide
import app.ui.view.show

/**
 * 会议页 视频列表adapter
 */
class TalveRioAdapter(
    layoutResId: Int = R.layout.room_meet_item,
    data: MutableList<TalveRioStream>,
    var talveRioViewModel: TalveRioViewModel,
    var compact: Boolean
) : BaseQuickAdapter<TalveRioStream, BaseViewHolder>(layoutResId, data) {

    /**
     * The remote stream each row plays (none for the local one), so that a recycled row can stop it.
     */
    private val playing = HashMap<BaseViewHolder, String>()

    /**
     * userType 对应的颜色
     */
    fun colorForType(userType: Int) = when (userType) {
        // Types 2 and 4 share one colour, and so do 3 and 5; type 1 and any unlisted value get the
        // default.
        1 -> R.color.color_2d6ac7
        2 -> R.color.color_13a583
        3 -> R.color.color_ff9c00
        4 -> R.color.color_13a583
        5 -> R.color.color_ff9c00
        else -> R.color.color_2d6ac7//默认色

    }

    override fun convert(holder: BaseViewHolder, item: TalveRioStream) {
        val item_body = holder.getView<QMUIFrameLayout>(R.id.item_body)
        val textureView = holder.getView<TextureView>(R.id.preview)
        //设置样式
        val lp = item_body.layoutParams as ViewGroup.MarginLayoutParams
        // Compact tiles are portrait, 105×140 dp, with only a 12 dp right gap. Regular tiles are
        // landscape, 140×105 dp, with a 16 dp right gap and a 12 dp bottom gap.
        if (compact) {
            lp.width = 105f.dp
            lp.height = 140f.dp
            lp.bottomMargin = 0
            lp.rightMargin = 12f.dp
        } else {
            lp.width = 140f.dp
            lp.height = 105f.dp
            lp.bottomMargin = 12f.dp
            lp.rightMargin = 16f.dp
        }
        item_body.layoutParams = lp
        //麦克
        holder.setGone(R.id.user_mic_status, item.zegoDevice.mic == 0)
        //设置姓名，角色名
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        val tvUser = holder.getView<TextView>(R.id.tv_user)
        // With no member, the name, role and avatar views are left as they were.
        if (item.member != null) {
            ShapeBuilder(tvUserName.context, null).apply {
                isRound = true
                backgroundColor = colorForType(item.member!!.userType)
            }.applyTo(tvUserName)
            // Only the first character of the name is shown; an empty name shows nothing.
            tvUserName.text = item.member?.userName?.take(1) ?: ""
            ShapeBuilder(tvUser.context, null).apply {
                isRound = true
                backgroundColor = R.color.color_3b3e45
            }.applyTo(tvUser)
            tvUser.alpha = 0.33f
            // The host suffix is added only in rooms of type 1.
            tvUser.text = if (talveRioViewModel.roomType == 1 &&
                item.member?.isHost == true
            ) {
                item.member?.roleName + "|主持人"
            } else {
                item.member?.roleName
            }
            tvUser.setTextColor(Color.parseColor("#FFFFFFFF"))
            //设置用户头像
            holder.getView<QMUIRadiusImageView2>(R.id.im_user).load(
                item.member?.headPortrait,
                0, 0, true, false, 0, false, false
            )
        }
        //设置视频流
        val videoCanvas = ZegoCanvas(holder.getView<View>(R.id.preview))
        if (talveRioViewModel.localStreamId == item.streamID) {
            // With share 0, the local tile hides the video and shows the avatar. With any other
            // share value, cam 0 shows the video and hides the avatar, and a nonzero cam does the
            // reverse.
            if (item.zegoDevice.share == 0) {
                textureView.hide()
                holder.setGone(R.id.im_user, false)
            } else {
                if (item.zegoDevice.cam != 0) {
                    textureView.hide()
                } else {
                    textureView.show()
                }
                holder.setGone(R.id.im_user, item.zegoDevice.cam == 0)
            }
            videoCanvas.viewMode = ZegoViewMode.ASPECT_FILL
            // The local camera is shown as a preview, not played as a stream.
            talveRioViewModel.engine?.startPreview(videoCanvas)
            // With the entry cleared, recycling this holder later stops nothing.
            playing.remove(holder)
        } else {
            // With share 0, a remote tile shows the video and hides the avatar, the reverse of the
            // local case. Other share values follow the same cam rule.
            if (item.zegoDevice.share == 0) {
                textureView.show()
                holder.setGone(R.id.im_user, true)
            } else {
                if (item.zegoDevice.cam != 0) {
                    textureView.hide()
                } else {
                    textureView.show()
                }
                holder.setGone(R.id.im_user, item.zegoDevice.cam == 0)
            }
            videoCanvas.viewMode = ZegoViewMode.ASPECT_FILL
            talveRioViewModel.engine?.setPlayStreamVideoType(item.streamID, ZegoVideoStreamType.SMALL)
            talveRioViewModel.engine
                ?.startPlayingStream(item.streamID, videoCanvas)
            // This overwrites any stream the holder played before, so only its latest remote
            // stream is tracked.
            playing[holder] = item.streamID
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A recycled row stops its remote stream, unless the stream is in the big view or bound to
     * another row by now (a changed row is redrawn in a new holder before the old one is
     * recycled). A row only detached may come back without a rebind, so it keeps playing.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Holders last bound to the local stream have no entry and return here.
        val streamID = playing.remove(holder) ?: return
        // Example: stream S moves from holder 1 to holder 2. Holder 2 is bound first, so when
        // holder 1 is recycled, playing already maps holder 2 to S, and S keeps playing.
        if (streamID != talveRioViewModel.streams.firstOrNull()?.streamID && !playing.containsValue(streamID)) {
            talveRioViewModel.engine?.stopPlayingStream(streamID)
        }
    }
}
