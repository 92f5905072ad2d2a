/*
 * Runs the video call screen: initView prepares the window, the two view models, the room join
 * request, the top area, the dialog event observers and the first orientation layout, and initData
 * then attaches the observers that push stream, room, device and host updates into the views.
 * initData reads both view models, so it must run after initView has assigned them.
 * updateOrientationLayout reads the display rotation and rebuilds three things: the preview strip
 * constraints and adapter, the bottom action bar, and the local user info padding.
 * onConfigurationChanged repeats this after updating the view model and redrawing open dialogs.
 * Shared state includes isLandscape, meetAdapter (replaced on every layout pass) and the
 * main-thread handler, whose two runnables onDestroy removes.
 */
package com.garvefen.talverio.call.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUIVerticalTextView
import com.garvefen.common.act.AdaptActivity
import com.garvefen.common.androidktx.core.drawable
import com.garvefen.common.androidktx.core.getVM
import com.garvefen.common.androidktx.core.horizontal
import com.garvefen.common.androidktx.core.load
import com.garvefen.common.androidktx.core.vertical
import com.garvefen.common.widget.shape.ShapeBuilder
import com.garvefen.talverio.R
import com.garvefen.talverio.call.adapter.BottomAdapter
import com.garvefen.talverio.call.adapter.TalveRioAdapter
import com.garvefen.talverio.call.adapter.TalveRioCallBack
import com.garvefen.talverio.call.bean.TalveRioSource
import com.garvefen.talverio.call.bean.TalveRioStream
import app.call.control.AllCameraObserver
import app.call.control.AllMicObserver
import app.call.control.CallContextHelper
import app.call.control.CallUiController
import app.call.control.CloseRoomListener
import app.call.control.DeviceActionObserver
import app.call.control.HostNoticeObserver
import app.call.control.HostTokenObserver
import app.call.control.MicRequestObserver
import app.call.control.RoomExitListener
import app.call.control.SetHostObserver
import app.call.control.VideoRequestObserver
import com.garvefen.talverio.call.dialog.CloseRoomDialog
import com.garvefen.talverio.call.dialog.RoomExitDialog
import app.room.source.JoinRoomSource
import app.dialog.click.MemberPageState
import app.talverio.call.observer.BottomActionClickListener
import app.talverio.call.observer.CameraActionObserver
import app.talverio.call.observer.ErrorToastObserver
import app.talverio.call.observer.HidePreviewTask
import app.talverio.call.observer.HostCommandObserver
import app.talverio.call.observer.HostSyncObserver
import app.talverio.call.observer.MeetRefreshObserver
import app.talverio.call.observer.MicActionObserver
import app.talverio.call.observer.PreviewToggleListener
import app.talverio.call.observer.RoomFinishObserver
import app.talverio.call.observer.RoomJoinObserver
import app.talverio.call.observer.RoomMemberSyncObserver
import app.talverio.call.observer.RoomSourceObserver
import app.talverio.call.observer.RoomTimerTask
import app.talverio.call.observer.ShareScreenStateObserver
import app.talverio.call.observer.SpeakStateObserver
import app.talverio.call.observer.StreamClickListener
import app.talverio.call.observer.StreamListObserver
import app.talverio.call.observer.StreamUpdateObserver
import app.talverio.call.observer.ToastObserver
import app.talverio.call.observer.TouchHideListener
import app.ui.view.SpHelper
import app.ui.view.hide
import app.ui.view.onClick
import app.ui.view.show
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import unnamed.SpeakerToggleListener

/**
 * 视频会议界面
 */
class TalveRioActivity : AdaptActivity() {
    /**
     * Both view models are assigned in initView through getVM; anything that reads them, initData
     * included, has to run after that.
     */
    lateinit var meetNetViewModel: MeetNetViewModel
    lateinit var talveRioViewModel: TalveRioViewModel
    /**
     * Replaced with a new instance on every updatePreviewLayout call, so outside code should read
     * it again rather than keep an old reference.
     */
    lateinit var meetAdapter: TalveRioAdapter
    lateinit var bottomAdapter: BottomAdapter
    private lateinit var mContext: Context
    @JvmField
    var roomId: Long = DEFAULT_INT.toLong()
    @JvmField
    var roomSource: TalveRioSource? = null
    @JvmField
    var isEnabled: Boolean = false
    @JvmField
    var isLandscape = false
    private lateinit var roomViewControl: CallContextHelper
    /**
     * Shared by the event bus observers, the host token observer, the back-press dialogs and the
     * rotation handling, so it must be created in initView before any of those run.
     */
    lateinit var dialogManagerCenter: CallUiController
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val hideRunnable = HidePreviewTask(this)
    @JvmField
    val updateRunnable = RoomTimerTask(this)


    companion object {
        // Zero serves as the fallback room id when the intent has no "roomID" extra and as the
        // status bar height when reading it fails.
        const val DEFAULT_INT = 0
    }

    //数据初始化
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {

        // Each observer is tied to this activity's lifecycle, so updates stop after destruction;
        // every observer gets the activity or the controller and does its view work there.
        talveRioViewModel.streamsLiveData.observe(this, StreamListObserver(this@TalveRioActivity))

        talveRioViewModel.currentStreamLiveData.observe(
            this,
            StreamUpdateObserver(this@TalveRioActivity)
        )

        // roomLiveData has two observers (this one and RoomMemberSyncObserver below), so each join
        // result reaches both; its source was attached in initView.
        meetNetViewModel.roomLiveData.observe(this, RoomJoinObserver(this))

        meetNetViewModel.resultLiveData.observe(this, RoomFinishObserver(this))

        meetNetViewModel.meetSourceLiveData.observe(this, RoomSourceObserver(this))

        talveRioViewModel.stateLiveData.observe(
            this,
            ShareScreenStateObserver(this)
        )

        talveRioViewModel.messageLiveData.observe(this, ErrorToastObserver(this))
        talveRioViewModel.nameLiveData.observe(this, SpeakStateObserver(this))

        talveRioViewModel.micMutedLiveData.observe(this, MicActionObserver(this))
        talveRioViewModel.cameraOnLiveData.observe(this, CameraActionObserver(this))

        meetNetViewModel.objectLiveData.observe(this, HostSyncObserver(this))

        meetNetViewModel.roomLiveData.observe(this, RoomMemberSyncObserver(this))

        // ToastObserver is passed as is, without the activity, so one instance serves every action
        // message.
        meetNetViewModel.actionLiveData.observe(this, ToastObserver)

        // "host_receive" is also observed in initView with HostNoticeObserver, so each such event
        // reaches both handlers.
        LiveEventBus
            .get<Any>("host_receive")
            .observe(this, HostCommandObserver(this))

        LiveEventBus
            .get<Any>("sync_server")
            .observe(this, MeetRefreshObserver(this))

    }

    //绑定视图
    override fun getLayoutId(): Int {
        return R.layout.activity_room_meet
    }

    //视图初始化
    override fun initView() {
        mContext = this

        val windowCompat = window
        // Android 9 (P) 及以上允许内容延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Short-edges cutout mode lets the layout draw into the notch area; older versions
            // skip this and keep the default.
            val lp = windowCompat.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            windowCompat.attributes = lp
        }
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Starts the tip in horizontal mode; updatePreviewLayout later switches it to vertical in
        // portrait and back in landscape.
        findViewById<QMUIVerticalTextView>(R.id.tvMoveTip).setVerticalMode(false)

        // The view models are created here, before the join source below and the layout code that
        // reads them.
        meetNetViewModel = getVM(MeetNetViewModel::class.java)
        talveRioViewModel = getVM(TalveRioViewModel::class.java)
        // A missing extra gives 0, which becomes the string "0" in the view model.
        val roomID = intent.getLongExtra("roomID", DEFAULT_INT.toLong())
        talveRioViewModel.roomId = roomID.toString()
        // The join request source is attached here, while the observer for roomLiveData is
        // registered in initData, so results are delivered once initData has run.
        meetNetViewModel.roomLiveData.setSource(
            JoinRoomSource(
                meetNetViewModel.getRemote(),
                talveRioViewModel.roomId
            ).result
        )

        var statusHeight = DEFAULT_INT
        // If the status bar height cannot be read, it stays 0 and the top view gets no top
        // padding.
        try {
            statusHeight = BarUtils.getStatusBarHeight()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()

        // 16:9 画面上下留白的一半作为顶部区域高度
        val localStreamTopMargin = (screenHeight - screenWidth * 16 / 9) / 2

        // The top view height is half the space left above a 16:9 frame that fills the width; with
        // integer math, a 1080x2400 screen gives 1080*16/9 = 1920 and (2400-1920)/2 = 240 px.
        val room_top_view_params: ViewGroup.LayoutParams =
            findViewById<LinearLayout>(R.id.room_top_view).getLayoutParams() as ViewGroup.LayoutParams
        room_top_view_params.height = localStreamTopMargin
        findViewById<LinearLayout>(R.id.room_top_view).setLayoutParams(room_top_view_params)
        // The status bar height is added as top padding, so the top view's content sits below the
        // status bar inside that height.
        findViewById<LinearLayout>(R.id.room_top_view).setPadding(0, statusHeight, 0, 0)

        roomViewControl = CallContextHelper(this)
        // The controller gets both view models; the observers below reach the dialogs only through
        // it.
        dialogManagerCenter = CallUiController(this, talveRioViewModel, meetNetViewModel)

        // Each event bus key maps to one observer that wraps the controller, and every observer is
        // bound to this activity's lifecycle.
        LiveEventBus
            .get<Any>("device_dialog_show")
            .observe(this, DeviceActionObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("video_dialog_show") // 视频列表弹窗
            .observe(this, AllCameraObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("mic_dialog_show") // 麦克风列表弹窗
            .observe(this, AllMicObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("host_dialog_show") // 主持人列表弹窗
            .observe(this, SetHostObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("mic_receive") // 麦克风开启请求
            .observe(this, MicRequestObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("video_receive") // 摄像头开启请求
            .observe(this, VideoRequestObserver(dialogManagerCenter))

        LiveEventBus
            .get<Any>("host_receive") // 主持人请求
            .observe(this, HostNoticeObserver(dialogManagerCenter))

        // Host token updates go through the controller's own reference to meetNetViewModel, which
        // is the same instance passed in above.
        dialogManagerCenter.meetNetViewModel.tokenLiveData.observe(
            this,
            HostTokenObserver(
                dialogManagerCenter
            )
        )

        findViewById<ImageView>(R.id.switch_out_audio).apply {
            setImageDrawable(this@TalveRioActivity.drawable(R.drawable.room_icon_speaker))
            // Both buttons use the same listener class and are told apart only by its first
            // argument (0 here, 1 for destory_room).
            onClick { SpeakerToggleListener(0, this@TalveRioActivity).invoke(this) }
        }

        findViewById<ImageView>(R.id.destory_room)
            .onClick { SpeakerToggleListener(1, this@TalveRioActivity).invoke(this) }

        //底部功能区
        val bottomShape = ShapeBuilder(mContext, null)
        bottomShape.setRadius(10) // 设置圆边角半径为10dp
        bottomShape.backgroundColor = R.color.white // 设置背景颜色为白色
        // The rounded white background goes on the bottom action bar RecyclerView, not on its
        // items.
        bottomShape.applyTo(findViewById<RecyclerView>(R.id.room_botoom_view))


        //视频预览区
        meetAdapter = TalveRioAdapter(
            data = ArrayList(),
            talveRioViewModel = talveRioViewModel,
            compact = true
        )

        // meetAdapter, created just above with an empty list, must exist before
        // updateOrientationLayout runs, because updatePreviewLayout reads its data before it
        // replaces the adapter.
        findViewById<FrameLayout>(R.id.local_body).show()
        findViewById<RecyclerView>(R.id.room_botoom_view).show()
        // The preview list starts hidden, and updatePreviewLayout keeps whatever visibility it
        // has, so it stays hidden until something else shows it.
        findViewById<RecyclerView>(R.id.rvPreView).hide()

        findViewById<LinearLayout>(R.id.room_top_view).show()
        findViewById<LinearLayout>(R.id.ll_local_user_info).show()

        findViewById<TextView>(R.id.tvSpeakState).apply {
            // Starts hidden; updatePreviewLayout shows it only while nameLiveData holds a
            // non-empty value.
            hide()
            SpHelper.setCompoundDrawablesSquare(this, ConvertUtils.dp2px(18f), R.drawable.icon_room_voice_ing, 0, 0, 0, 28)
            val speakShape = ShapeBuilder(this@TalveRioActivity.mContext, null)
            speakShape.setRadius(10) // 设置圆边角半径为10dp
            speakShape.backgroundColor = R.color.color_3b3e45 // 设置背景颜色
            speakShape.applyTo(this)
            alpha = 0.8f

        }

        // 初始化时根据当前屏幕方向更新布局
        updateOrientationLayout()

        // The preview toggle is wired last, after the first layout pass has set its icon.
        findViewById<ImageView>(R.id.btnPreState).setOnClickListener(PreviewToggleListener(this))
    }

    /*
     底部功能栏更新
      */
    private fun updateBottomBar(portraitMode: Boolean) {
        // The view model's own list is changed in place, so each call starts from the result of
        // the previous one rather than from a fresh list.
        val data = talveRioViewModel.bottomActions
        // The "more" entry is recognised by type 4 here, but the portrait check below looks at the
        // title at index 4.
        val hasMore = data.any { it.type == 4 }

        if (portraitMode) {
            // 竖屏：没有“更多”就在第 5 位补上
            if (!hasMore) {
                // add(4, ...) needs at least four items already in the list, or it throws
                // IndexOutOfBoundsException.
                data.add(4, talveRioViewModel.moreAction)
            }
            // 第 5 位是“更多”时收起折叠项，否则补齐折叠项
            if (data[4].title == "更多") {
                // With base [a,b,c,d], more M and top actions [e,f], portrait turns [a,b,c,d] into
                // [a,b,c,d,M] (removeAll finds nothing); landscape then gives [a,b,c,d,M,e,f] and
                // removeAt(4) leaves [a,b,c,d,e,f]; portrait again inserts M at 4 and removes e
                // and f, giving [a,b,c,d,M].
                data.removeAll(talveRioViewModel.topActions)
            } else if (!data.containsAll(talveRioViewModel.topActions)) {
                data.addAll(talveRioViewModel.topActions)
            }
        } else {
            // 横屏：展开全部功能，去掉第 5 位的“更多”
            if (!data.containsAll(talveRioViewModel.topActions)) {
                data.addAll(talveRioViewModel.topActions)
            }
            if (hasMore) {
                // removeAt(4) assumes the "more" entry sits at index 4, the place where the
                // portrait branch puts it.
                data.removeAt(4)
            }
        }

        // A new adapter and click listener are built on every call, so old listeners do not carry
        // over.
        bottomAdapter = BottomAdapter(0, data, 1)
        bottomAdapter.setOnItemClickListener(BottomActionClickListener(this))
        val recyclerView = findViewById<RecyclerView>(R.id.room_botoom_view)
        // Portrait uses vertical(5, false) and landscape horizontal(0, false); the layout manager
        // is set before the adapter is attached below.
        if (portraitMode) {
            recyclerView.vertical(5, false)
        } else {
            recyclerView.horizontal(0, false)
        }
        recyclerView.adapter = bottomAdapter
    }

    /***
     * 主持人入场，用户名，用户头像，用户麦克风，用户设备状态更新
     */
    fun bindLocalStream(stream: TalveRioStream) {
        // With a null member, the name, role and avatar views keep their old content, but the
        // camera and mic views below are still updated.
        stream.member?.let { memberInfo ->
            findViewById<TextView>(R.id.tv_local_user_name).apply {
                val nameShape = ShapeBuilder(context, null)
                nameShape.isRound = true
                // The badge colour comes from the current adapter's mapping of userType, so it
                // follows whichever adapter updatePreviewLayout created last.
                nameShape.backgroundColor = meetAdapter.colorForType(memberInfo.userType)
                nameShape.applyTo(this)
                // Only the first character is shown as the avatar text; an empty name shows nothing.
                val result = memberInfo.userName.take(1) // 取用户名首字
                text = result
            }

            findViewById<TextView>(R.id.tv_local_user).apply {
                val roleShape = ShapeBuilder(context, null)
                roleShape.isRound = true
                roleShape.backgroundColor = R.color.color_3b3e45
                roleShape.applyTo(this)
                alpha = 0.33f
                // 设置文字
                text = if (talveRioViewModel.roomType == 1 && memberInfo.isHost) {
                    // The host label is added only when roomType is 1 and the member is host; in
                    // any other room type only the role name shows.
                    memberInfo.roleName + " | " + "主持人"
                } else {
                    memberInfo.roleName
                }
                // 设置颜色
                setTextColor(Color.parseColor("#FFFFFF"))
            }

            // Loads the avatar into the image that stands in for the video when the camera state
            // is not 0.
            findViewById<QMUIRadiusImageView2>(R.id.im_local_user).load(
                memberInfo.headPortrait,
                0,
                0,
                true,
                false,
                0,
                false,
                false
            )
        }

        // The state starts from cam; only a share value of exactly 0 overrides it (local stream
        // gets DISABLE's value, any other stream OPEN's value), while a null or other share keeps
        // cam. The same rule is repeated twice in updateOrientationLayout and all three copies
        // must stay in step.
        var state: Int = stream.zegoDevice.cam
        if (stream.zegoDevice.share != null) {
            if (stream.zegoDevice.share == 0) {
                // share 为 0 时：本地流按关闭处理，其他流按开启处理
                state = if (stream.streamID == talveRioViewModel.localStreamId) {
                    ZegoRemoteDeviceState.DISABLE.value()
                } else {
                    ZegoRemoteDeviceState.OPEN.value()
                }
            }
        }

        // 0 表示摄像头开启，显示视频画面
        if (state == 0) {
            // State 0 shows the TextureView and hides the avatar; any other value does the
            // reverse, so only one of the two is ever visible.
            findViewById<QMUIRadiusImageView2>(R.id.im_local_user).visibility = View.GONE
            findViewById<TextureView>(R.id.local_preview).visibility = View.VISIBLE
        } else {
            findViewById<QMUIRadiusImageView2>(R.id.im_local_user).visibility = View.VISIBLE
            findViewById<TextureView>(R.id.local_preview).visibility = View.GONE
        }

        // 开麦状态
        if (stream.zegoDevice.mic == 0) {
            // A mic value of 0 hides the indicator; every other value shows it.
            findViewById<ImageView>(R.id.user_mic_status).hide()
        } else {
            findViewById<ImageView>(R.id.user_mic_status).show()
        }

        // The portrait flag comes from isLandscape as last set by updateOrientationLayout, not
        // from the current configuration.
        updateLocalUserInfoLayout(
            state, !isLandscape,
            stream.zegoDevice.mic
        )
    }

    /**
     * 更新本地悬浮窗布局
     */
    private fun updatePreviewLayout(portrait: Boolean) {
        // The current streams are captured before meetAdapter is replaced below, so the new adapter
        // can be refilled with them.
        val cachedStreams = meetAdapter.data
        // The old adapter's list is kept in cachedStreams so the new adapter built in step 3 can
        // be refilled with it.
        val btnPreState = findViewById<ImageView>(R.id.btnPreState)
        val bottomBgBody = findViewById<FrameLayout>(R.id.bottom_bg_body)
        val dividerEmpty = findViewById<View>(R.id.dividerEmpty)
        val rvPreView = findViewById<RecyclerView>(R.id.rvPreView)
        val bodyParent = findViewById<ConstraintLayout>(R.id.body_parent)
        val llMove = findViewById<QMUILinearLayout>(R.id.llMove)
        val tvMoveTip = findViewById<QMUIVerticalTextView>(R.id.tvMoveTip)
        val tvReason = findViewById<TextView>(R.id.tvSpeakState)
        val roomBottomView = findViewById<RecyclerView>(R.id.room_botoom_view)
        // applyTo also writes each view's visibility from the set, and rvPreView's entry is
        // rebuilt from scratch here, so its current visibility is saved and put back after
        // applyTo.
        val localState = rvPreView.visibility
        val constraintSet = ConstraintSet()
        // Cloning the parent's current constraints means that only the views cleared and reset
        // here change; all other children keep their layout.
        constraintSet.clone(bodyParent)

        // ---------- 1. 预览窗口基础尺寸（不随折叠变化） ----------
        constraintSet.clear(rvPreView.id)

        // 移动按钮
        constraintSet.constrainWidth(llMove.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(llMove.id, ConstraintSet.WRAP_CONTENT)

        // In portrait the strip spans from 16dp past the left edge to the right edge and sits 15dp
        // above the bottom action bar, with the move hint stacked vertically at the right.
        if (portrait) { // 竖屏：占满屏幕宽
            constraintSet.constrainWidth(rvPreView.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainHeight(rvPreView.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(
                rvPreView.id, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConvertUtils.dp2px(16f)
            )
            constraintSet.connect(
                rvPreView.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
            )
            constraintSet.connect(
                rvPreView.id, ConstraintSet.BOTTOM,
                roomBottomView.id, ConstraintSet.TOP, ConvertUtils.dp2px(15f)
            )
            //调整按钮布局参数
            constraintSet.connect(
                llMove.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
            )
            constraintSet.connect(
                llMove.id, ConstraintSet.BOTTOM,
                roomBottomView.id, ConstraintSet.TOP, ConvertUtils.dp2px(5f)
            )
            llMove.orientation = LinearLayout.VERTICAL
            tvMoveTip.setVerticalMode(true)
            tvMoveTip.text = "右滑可查看更多"

        } else {
            // 横屏：宽度自适应，高度 MATCH_CONSTRAINT
            constraintSet.constrainWidth(rvPreView.id, ConstraintSet.WRAP_CONTENT)
            // In landscape the strip fills the height between 15dp below the top view and the
            // bottom edge, hugs the right side, and takes the width of its content.
            constraintSet.constrainHeight(rvPreView.id, ConstraintSet.MATCH_CONSTRAINT)

            constraintSet.connect(
                rvPreView.id,
                ConstraintSet.TOP,
                R.id.room_top_view,
                ConstraintSet.BOTTOM,
                ConvertUtils.dp2px(15f)
            )

            constraintSet.connect(
                rvPreView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT
            )

            constraintSet.connect(
                rvPreView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
            )

            //调整按钮布局
            constraintSet.connect(
                llMove.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT
            )
            constraintSet.connect(
                llMove.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ConvertUtils.dp2px(5f)
            )
            // The move hint lays out in a row and switches its text to the landscape prompt.
            llMove.orientation = LinearLayout.HORIZONTAL
            tvMoveTip.setVerticalMode(false)
            tvMoveTip.text = "上滑可查看更多"
        }

        // ---------- 2. 折叠按钮 & 底部背景（受折叠状态影响） ----------
        constraintSet.clear(btnPreState.id)
        // These views are cleared as well, so the portrait and landscape branches each rebuild
        // their constraints from nothing and no old connection stays behind.
        constraintSet.clear(bottomBgBody.id)
        constraintSet.clear(dividerEmpty.id)
        constraintSet.clear(tvReason.id)

        // 折叠按钮
        constraintSet.constrainWidth(btnPreState.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(btnPreState.id, ConstraintSet.WRAP_CONTENT)
        // In portrait the toggle is centred on top of the background panel; the 10dp divider sits
        // right above the preview strip, and the panel runs from the divider's top to the bottom
        // of the screen.
        if (portrait) {
            // 竖屏：位于底部背景上方，水平居中
            constraintSet.connect(
                btnPreState.id,
                ConstraintSet.BOTTOM,
                bottomBgBody.id,
                ConstraintSet.TOP,
            )
            constraintSet.connect(
                btnPreState.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START
            )
            constraintSet.connect(
                btnPreState.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END
            )

            // The divider width is set to the screen width in pixels, not to a constraint, so it
            // is fixed at whatever the screen width is during this pass.
            constraintSet.constrainWidth(dividerEmpty.id, ScreenUtils.getScreenWidth())
            constraintSet.constrainHeight(dividerEmpty.id, ConvertUtils.dp2px(10f))
            constraintSet.connect(
                dividerEmpty.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START
            )
            constraintSet.connect(
                dividerEmpty.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END
            )
            constraintSet.connect(
                dividerEmpty.id, ConstraintSet.BOTTOM,
                rvPreView.id, ConstraintSet.TOP
            )
            dividerEmpty.show()

            bottomBgBody.show()
            // 竖屏：占满屏宽，顶部与分隔条对齐，底部贴齐父布局
            constraintSet.constrainWidth(bottomBgBody.id, ScreenUtils.getScreenWidth())
            constraintSet.constrainHeight(bottomBgBody.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.connect(
                bottomBgBody.id, ConstraintSet.TOP,
                dividerEmpty.id, ConstraintSet.TOP
            )
            constraintSet.connect(
                bottomBgBody.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )

            // The speak state label is 20dp high, 80dp from the top, and pinned 16dp from the
            // right in portrait; landscape pins it 16dp from the left.
            constraintSet.constrainWidth(tvReason.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainHeight(tvReason.id, ConvertUtils.dp2px(20f))
            constraintSet.connect(
                tvReason.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConvertUtils.dp2px(80f)
            )
            constraintSet.connect(
                tvReason.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, ConvertUtils.dp2px(16f)
            )

            // The toggle icon follows the bottom bar: while the bar is visible it shows the hide
            // icon, otherwise the open icon.
            if (roomBottomView.visibility == View.VISIBLE) {
                btnPreState.setImageResource(R.drawable.icon_room_v_hide)
            } else {
                btnPreState.setImageResource(R.drawable.icon_room_v_open)
            }
        } else {
            // 横屏：跟随底部功能区
            constraintSet.connect(
                btnPreState.id, ConstraintSet.BOTTOM,
                roomBottomView.id, ConstraintSet.TOP,
            )

            constraintSet.connect(
                btnPreState.id, ConstraintSet.LEFT,
                roomBottomView.id, ConstraintSet.LEFT,
            )

            constraintSet.connect(
                btnPreState.id, ConstraintSet.RIGHT,
                roomBottomView.id, ConstraintSet.RIGHT,
            )

            // 横屏：底部背景与分隔条尺寸置 0
            constraintSet.constrainWidth(bottomBgBody.id, 0)
            // Zero width and height collapse the background and divider in landscape without
            // changing their visibility.
            constraintSet.constrainHeight(bottomBgBody.id, 0)

            constraintSet.constrainWidth(dividerEmpty.id, 0)
            constraintSet.constrainHeight(dividerEmpty.id, 0)

            constraintSet.constrainWidth(tvReason.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.constrainHeight(tvReason.id, ConvertUtils.dp2px(20f))
            constraintSet.connect(
                tvReason.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConvertUtils.dp2px(80f)
            )
            constraintSet.connect(
                tvReason.id, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConvertUtils.dp2px(16f)
            )

            if (roomBottomView.visibility == View.VISIBLE) {
                btnPreState.setImageResource(R.drawable.icon_room_h_hide)
            } else {
                btnPreState.setImageResource(R.drawable.icon_room_h_open)
            }
        }

        // After this point the constraints and the set's visibility values are live, so the
        // visibility fixes below must follow it.
        constraintSet.applyTo(bodyParent)
        // Puts back the visibility saved before applyTo, so a hidden preview strip stays hidden
        // after rotation.
        rvPreView.visibility = localState

        // ---------- 3. 刷新说话状态与预览列表 ----------
        val speakState = talveRioViewModel.nameLiveData.value
        // Runs after applyTo so the set's visibility for tvSpeakState cannot override it; a null
        // or empty value hides the label.
        if (speakState.isNullOrEmpty()) tvReason.hide() else tvReason.show()
        // compact follows the portrait flag, so the item style matches the strip direction: a
        // horizontal list in portrait, a vertical one in landscape.
        meetAdapter = TalveRioAdapter(
            data = ArrayList(),
            talveRioViewModel = talveRioViewModel,
            compact = portrait
        )
        // The diff callback must be set before setDiffNewData below, which compares items through
        // it.
        meetAdapter.setDiffCallback(TalveRioCallBack())
        meetAdapter.setOnItemClickListener(StreamClickListener(this))
        if (portrait) {
            rvPreView.horizontal(0, false)
            rvPreView.adapter = meetAdapter
        } else {
            rvPreView.vertical(0, false)
            rvPreView.adapter = meetAdapter
        }

        // 加载数据
        if (cachedStreams.isNotEmpty()) {
            // Only a non-empty cached list is loaded; an empty one leaves the new adapter with its
            // empty ArrayList.
            meetAdapter.setDiffNewData(cachedStreams)
        }

        // The touch listener is set again on every pass; it receives the activity.
        rvPreView.setOnTouchListener(TouchHideListener(this))

    }

    /**
     * Sizes the local user info block from the camera state: 0 means video is showing, anything
     * else means the avatar is showing. Its layout params are cast to FrameLayout.LayoutParams, so
     * the block must stay a direct child of a FrameLayout.
     */
    private fun updateLocalUserInfoLayout(
        state: Int,
        isPortrait: Boolean,
        mic: Int
    ) {
        val llLocalUserInfo = findViewById<LinearLayout>(R.id.ll_local_user_info)
        val params = llLocalUserInfo.layoutParams as FrameLayout.LayoutParams

        if (state != 0) {
            // 摄像头未开启
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            val topPadding = if (isPortrait) {
                ConvertUtils.dp2px(160f)
            } else {
                ConvertUtils.dp2px(120f)
            }
            llLocalUserInfo.setPadding(0, topPadding, 0, 0)
        } else {
            // 摄像头开启
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            val leftMargin = if (mic == 0) ConvertUtils.dp2px(16f) else ConvertUtils.dp2px(-5f)
            llLocalUserInfo.setPadding(leftMargin, ConvertUtils.dp2px(if (isPortrait) 70f else 100f), 0, 0)
        }
        // Setting the params back makes the width change take effect; the padding is already
        // applied on the view.
        llLocalUserInfo.layoutParams = params
    }

    // 根据当前屏幕方向更新布局
    private fun updateOrientationLayout() {
        // Portrait is decided only by the display rotation: 0 and 180 count as portrait, 90 and
        // 270 as landscape.
        val rotation = windowManager.defaultDisplay.rotation
        val isPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180
        if (!isPortrait) {
            // 横屏
            isLandscape = true
            // The preview layout runs before the bottom bar update, so the toggle icon reflects
            // the bottom bar's visibility before it is rebuilt.
            updatePreviewLayout(false)
            updateBottomBar(false)

            findViewById<LinearLayout>(R.id.ll_local_user_info).gravity = Gravity.CENTER_HORIZONTAL

            // Only the first stream in the view model drives the local user info; with no streams
            // the block keeps its previous padding.
            if (talveRioViewModel.streams.size > 0) {
                val stream = talveRioViewModel.streams[0]
                var state: Int = stream.zegoDevice.cam
                if (stream.zegoDevice.share != null) {
                    if (stream.zegoDevice.share == 0) {
                        // share 为 0 时：本地流按关闭处理，其他流按开启处理
                        state = if (stream.streamID == talveRioViewModel.localStreamId) {
                            ZegoRemoteDeviceState.DISABLE.value()
                        } else {
                            ZegoRemoteDeviceState.OPEN.value()
                        }
                    }
                }
                // Landscape passes false as the portrait flag, so the block gets the landscape
                // offsets.
                updateLocalUserInfoLayout(
                    state, false,
                    stream.zegoDevice.mic
                )
            }
        } else {
            // 竖屏
            isLandscape = false
            updatePreviewLayout(true)
            updateBottomBar(true)

            findViewById<LinearLayout>(R.id.ll_local_user_info).gravity = Gravity.CENTER_HORIZONTAL
            if (talveRioViewModel.streams.size > 0) {

                val stream = talveRioViewModel.streams[0]
                var state: Int = stream.zegoDevice.cam
                if (stream.zegoDevice.share != null) {
                    if (stream.zegoDevice.share == 0) {
                        // share 为 0 时：本地流按关闭处理，其他流按开启处理
                        state = if (stream.streamID == talveRioViewModel.localStreamId) {
                            ZegoRemoteDeviceState.DISABLE.value()
                        } else {
                            ZegoRemoteDeviceState.OPEN.value()
                        }
                    }
                }
                // Portrait passes true as the portrait flag, so the block gets the portrait
                // offsets.
                updateLocalUserInfoLayout(
                    state, true,
                    stream.zegoDevice.mic
                )
            }
        }
    }

    /**
     * 监听返回键按钮
     */
    override fun onBackPressed() {
        // 退出房间
        val localMember = talveRioViewModel.currentMember

        // Until the local member is known, back works as usual and closes the screen without a
        // dialog.
        if (localMember == null) {
            super.onBackPressed()
            return
        }

        val controller = dialogManagerCenter
        // A host is asked through CloseRoomDialog and any other member through RoomExitDialog;
        // both answers go to the controller, and this method never finishes the activity itself.
        if (localMember.isHost) {
            // 主持人退出
            val closeDialog: BasePopupView =
                CloseRoomDialog(controller.context, CloseRoomListener(controller))
            // Each dialog gets a fresh PopupInfo before show.
            closeDialog.popupInfo = PopupInfo()
            closeDialog.show()
        } else {
            //普通成员退出
            val exitDialog: BasePopupView =
                RoomExitDialog(controller.context, RoomExitListener(controller))
            exitDialog.popupInfo = PopupInfo()
            exitDialog.show()
        }

    }

    /**
     * 监听屏幕旋转
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The view model is told the new rotation first, then open dialogs are redrawn, then the
        // screen layout is rebuilt; super runs last.
        talveRioViewModel.applyOrientation(windowManager.defaultDisplay.rotation)
        // 更新弹窗的屏幕方向
        dialogManagerCenter.handleRotate(
            roomSource,
            windowManager.defaultDisplay.rotation
        )
        // 重新布局本地视频流和预览视频流
        updateOrientationLayout()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Removes both handler tasks, releases the view model and resets the member page counters to 0
     * so the next call screen starts from the first page.
     */
    override fun onDestroy() {
        // 移除所有回调
        handler.removeCallbacks(updateRunnable)
        handler.removeCallbacks(hideRunnable)
        // 释放资源
        talveRioViewModel.release()

        // MemberPageState is shared outside this activity, so the page counters would otherwise
        // carry over to the next room.
        MemberPageState.lastPage = 0
        MemberPageState.currentPage = 0

        super.onDestroy()
    }

    override fun isAdaptEnabled(): Boolean {
        return false
    }

}

/**
 * Reopens an open member or file dialog for the new rotation (0, 2 at the bottom; 1, 3 at the right).
 */
private fun CallUiController.handleRotate(source: TalveRioSource?, rotation: Int) {
    // Only dialogs with isShow true are redrawn, and a null dialog counts as not shown; the file
    // dialog also gets the room source, which may be null.
    if (memberManagerDialog?.isShow == true) showMemberManager(rotation)
    if (fileManagerDialog?.isShow == true) showFileManager(source, rotation)
}
