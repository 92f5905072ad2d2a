/*
 * Runs a video-meeting room screen on the ZegoExpress engine. It binds view-model LiveData and
 * event-bus keys to observers and lays out the local preview, a thumbnail strip and a bottom
 * action bar differently for portrait and landscape. startZegoEngine creates the engine, logs into
 * the room and publishes the local stream. initView must run before anything else here, because it
 * creates both view models, roomViewControl and dialogManagerCenter, which observeLiveData, the
 * layout code, back-press and rotation handling all dereference. refreshLayoutForRotation drives
 * applyLayoutMode and updateBottomActions, and each call rebuilds the adapters. The main-thread
 * handler's runnables are cancelled in onDestroy.
 */
package com.garvefen.common.call.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.QMUIVerticalTextView
import com.garvefen.common.R
import com.garvefen.common.androidktx.base.AdaptActivity
import com.garvefen.common.androidktx.core.click
import com.garvefen.common.androidktx.core.gone
import com.garvefen.common.androidktx.core.setDrawables
import com.garvefen.common.androidktx.core.visible
import com.garvefen.common.call.adapter.BottomAdapter
import com.garvefen.common.call.adapter.TalveRioAdapter
import com.garvefen.common.call.adapter.TalveRioCallBack
import com.garvefen.common.call.bean.TalveRioSource
import com.garvefen.common.call.bean.TalveRioStream
import com.garvefen.common.call.bean.ZegoDevice
import com.garvefen.common.call.control.CloseRoomCallback
import com.garvefen.common.call.control.DeviceDialogObserver
import com.garvefen.common.call.control.DialogCenterObserver
import com.garvefen.common.call.control.DialogManagerCenter
import com.garvefen.common.call.control.ExitRoomCallback
import com.garvefen.common.call.control.HostDialogObserver
import com.garvefen.common.call.control.HostReceiveDialogObserver
import com.garvefen.common.call.control.MicDialogObserver
import com.garvefen.common.call.control.MicReceiveObserver
import com.garvefen.common.call.control.RoomViewControl
import com.garvefen.common.call.control.VideoDialogObserver
import com.garvefen.common.call.control.VideoReceiveObserver
import com.garvefen.common.call.dialog.CloseRoomDialog
import com.garvefen.common.call.dialog.RoomExitDialog
import com.garvefen.common.call.repository.RoomDetailResource
import com.garvefen.common.call.state.RoomCallState
import com.garvefen.common.call.viewmodel.ApiCalledCallbackImpl
import com.garvefen.common.call.viewmodel.LoginRoomCallback
import com.garvefen.common.call.viewmodel.MeetNetViewModel
import com.garvefen.common.call.viewmodel.TalveRioViewModel
import com.garvefen.common.call.viewmodel.ZegoCallback
import com.garvefen.common.call.viewmodel.ZegoExpressEngineEventHandlerImpl
import com.garvefen.common.call.viewmodel.ZegoExpressEngineEventHandlerImpl2
import com.garvefen.common.widget.shape.ShapeBuilder
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoVideoCodecID
import im.zego.zegoexpress.constants.ZegoVideoSourceType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPublisherConfig
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import java.util.ArrayList

class TalveRioActivity : AdaptActivity() {
    /**
     * Assigned in initView before initData and DialogManagerCenter read it; onDestroy does not
     * release it, only talveRioViewModel.
     */
    lateinit var meetNetViewModel: MeetNetViewModel

    lateinit var talveRioViewModel: TalveRioViewModel

    /**
     * Replaced by a new instance on each applyLayoutMode call; the old instance's b_3 is handed to
     * the new one through z when it is not empty.
     */
    lateinit var mAdapter: TalveRioAdapter

    lateinit var mBottomAdapter: BottomAdapter

    lateinit var mContext: Context

    /**
     * Set to SystemClock.uptimeMillis() as the last step of startZegoEngine, just before the
     * preview runnable is posted.
     */
    var lastUptimeMillis: Long = 0

    /**
     * Consumed at most once by pendingRunnable, which clears it; onConfigurationChanged passes its
     * current value, possibly null, to showSourceDialog.
     */
    var talveRioSource: TalveRioSource? = null
    var flag = false
    /**
     * Written only by refreshLayoutForRotation; updateLocalStream reads it to pick the portrait or
     * landscape paddings.
     */
    var isLandscape = false

    lateinit var roomViewControl: RoomViewControl
    lateinit var dialogManagerCenter: DialogManagerCenter

    /**
     * Bound to the main looper, so the posted runnables touch views and LiveData on the UI thread;
     * onDestroy removes both runnables from it.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return R.layout.activity_room_meet
    }

    /**
     * Dereferences the lateinit view models, so it only works after initView has assigned them;
     * each observer is bound to this activity as lifecycle owner.
     */
    override fun observeLiveData() {
        talveRioViewModel.streamList.observe(this, RoomStateObserver(this))
        talveRioViewModel.streamChange.observe(this, RoomDataObserver(this))
        meetNetViewModel.roomDetail.observe(this, RoomDetailObserver(this))
        meetNetViewModel.memberList.observe(this, MemberListObserver(this))
        meetNetViewModel.closeRoomResult.observe(this, CloseRoomObserver(this))
        talveRioViewModel.memberChange.observe(this, MemberChangeObserver(this))
        talveRioViewModel.deviceChange.observe(this, DeviceChangeObserver(this))
        talveRioViewModel.speakingText.observe(this, SpeakingTextObserver(this))
        talveRioViewModel.micMutedState.observe(this, MicMutedObserver(this))
        talveRioViewModel.cameraEnabledState.observe(this, CameraEnabledObserver(this))
        meetNetViewModel.memberUpdate.observe(this, MemberUpdateObserver(this))
        meetNetViewModel.hostTransfer.observe(this, HostTransferObserver(this))
        // SyncResultObserver is passed as it stands, not constructed with the activity like the
        // other observers.
        meetNetViewModel.syncResult.observe(this, SyncResultObserver)

        // The same "host_receive" key is also observed in initView through
        // HostReceiveDialogObserver, so one posted Int reaches both observers.
        LiveEventBus.get<Int>("host_receive").observe(this, HostReceiveObserver(this))
        LiveEventBus.get<Any>("sync_server").observe(this, SyncServerObserver(this))
    }


    /**
     * Wires the audio-route button, the end-meeting button and the styling of the speaking-state
     * label; it needs mContext, so initView calls it after mContext is set.
     */
    private fun setControl() {

        //切换音频输出
        val switchOutAudio = findViewById<ImageView>(R.id.switch_out_audio)
        switchOutAudio.setImageDrawable(resources.getDrawable(R.drawable.room_icon_speaker))
        switchOutAudio.click {
            // Each tap advances RoomCallState.audioRoute one step: 0 (speaker icon) becomes 1
            // (no-speaker icon), 1 becomes 2 (headphone icon), and 2 or any other value wraps back
            // to 0.
            if (RoomCallState.audioRoute == 0) {
                switchOutAudio.setImageDrawable(resources.getDrawable(R.drawable.room_icon_no_speaker))
                RoomCallState.audioRoute = 1
            } else if (RoomCallState.audioRoute == 1) {
                switchOutAudio.setImageDrawable(resources.getDrawable(R.drawable.room_icon_headphone))
                RoomCallState.audioRoute = 2
            } else {
                switchOutAudio.setImageDrawable(resources.getDrawable(R.drawable.room_icon_speaker))
                RoomCallState.audioRoute = 0
            }

            // The route is applied after the new value is stored, so 2 selects the headset, 1 the
            // receiver and 0 the speaker; getEngine() is the global engine, so a tap only routes
            // audio once an engine exists.
            if (RoomCallState.audioRoute == 2) {
                ZegoExpressEngine.getEngine().setAudioRouteToHeadset()
            } else {
                if (RoomCallState.audioRoute == 1) {
                    ZegoExpressEngine.getEngine().setAudioRouteToReceiver()
                } else {
                    ZegoExpressEngine.getEngine().setAudioRouteToSpeaker()
                }
            }
        }


        //结束会议
        val destroyRoom = findViewById<ImageView>(R.id.destory_room)

        // Ends the meeting through onBackPressed, so this button and the system back key show the
        // same host or member dialog.
        destroyRoom.click {
            onBackPressed()
        }

        //当前正在哪方说话
        val txtSpeakState = findViewById<TextView>(R.id.tvSpeakState)
        txtSpeakState.setDrawables(
            com.heytap.mcssdk.utils.a.p0(this, 18.0f),
            R.drawable.icon_room_voice_ing
        )
        // Rounded, slightly transparent background for the speaking label; its visibility is
        // decided later in applyLayoutMode from speakingText.
        val speakBackground = ShapeBuilder(mContext, null)
        speakBackground.setRadius(10)
        speakBackground.solidColor = R.color.color_3b3e45
        speakBackground.into(txtSpeakState)
        txtSpeakState.alpha = 0.8f
    }

    /**
     * Points roomDetail at a RoomDetailResource built from the current roomId, so roomId must be
     * set before this is called.
     */
    private fun initData() {
        val roomId = talveRioViewModel.roomId
        meetNetViewModel.roomDetail.setSource(
            RoomDetailResource(meetNetViewModel.repository, roomId).liveData
        )
    }

    override fun initView() {
        mContext = this
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.apply {
                val lp = attributes
                lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
        }
        // Keeps the screen on for as long as this window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val tvMoveTip=findViewById<QMUIVerticalTextView>(R.id.tvMoveTip)
        tvMoveTip.setVerticalMode(false)

        // Both view models must exist before initData, DialogManagerCenter and the observers
        // below, all of which read them.
        meetNetViewModel = com.heytap.mcssdk.utils.a.o1(this, MeetNetViewModel::class.java)
        talveRioViewModel = com.heytap.mcssdk.utils.a.o1(this, TalveRioViewModel::class.java)

        // A missing "roomID" extra yields 0, so the room id becomes the string "0".
        val roomID = intent.getLongExtra("roomID", 0)
        talveRioViewModel.roomId = roomID.toString()
        initData()
        // A failed lookup is logged and gives 0; the value from t0 then acts as a floor, so 0 or
        // anything smaller than it is replaced by it.
        var statusBarHeight: Int = try {
            com.heytap.mcssdk.utils.a.k1(this)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val abh = com.heytap.mcssdk.utils.a.t0(this, 30)
        if (statusBarHeight == 0 || statusBarHeight < abh) {
            statusBarHeight = abh.toInt()
        }

        // The top bar grows by statusBarHeight and gets the same top padding, so its background
        // extends under the status bar while its children start below it.
        findViewById<LinearLayout>(R.id.room_top_view).updateLayoutParams {
            height += statusBarHeight
        }

        findViewById<LinearLayout>(R.id.room_top_view).setPadding(
            0, statusBarHeight, 0, 0
        )

        // Must exist before refreshLayoutForRotation, because applyLayoutMode reads
        // roomViewControl.context.
        roomViewControl = RoomViewControl(this)

        // Must exist before the event observers below and before onBackPressed or
        // onConfigurationChanged can run, since they all go through this center.
        dialogManagerCenter = DialogManagerCenter(this, talveRioViewModel, meetNetViewModel)

        //事件观察
        val center = dialogManagerCenter

        // Each event-bus key is mapped to an observer wrapping the dialog center and is tied to
        // this activity's lifecycle.
        LiveEventBus.get<Any>("device_dialog_show").observe(this, DeviceDialogObserver(center))

        LiveEventBus.get<Any>("video_dialog_show").observe(this, VideoDialogObserver(center))

        LiveEventBus.get<Any>("mic_dialog_show").observe(this, MicDialogObserver(center))

        LiveEventBus.get<Any>("host_dialog_show").observe(this, HostDialogObserver(center))

        LiveEventBus.get<Any>("mic_receive").observe(this, MicReceiveObserver(center))

        LiveEventBus.get<Any>("video_receive").observe(this, VideoReceiveObserver(center))

        LiveEventBus.get<Int>("host_receive").observe(this, HostReceiveDialogObserver(center))

        center.meetNetViewModel.dialogEvent.observe(this, DialogCenterObserver(center))


        setControl()

        // Rounded white background for the bottom action bar.
        val roomBottomView = findViewById<RecyclerView>(R.id.room_botoom_view)
        val bottomBackground = ShapeBuilder(mContext, null)
        bottomBackground.setRadius(10)
        bottomBackground.solidColor = R.color.white
        bottomBackground.into(roomBottomView)
        // Initial portrait adapter; it must exist before refreshLayoutForRotation, whose
        // applyLayoutMode reads its b_3 and then replaces it.
        mAdapter = TalveRioAdapter(R.layout.room_meet_item, ArrayList(), talveRioViewModel,true)

        val localBody = findViewById<FrameLayout>(R.id.local_body)
        localBody.visible()
        findViewById<RecyclerView>(R.id.room_botoom_view).visible()
        // The thumbnail strip and the speaking label start hidden; applyLayoutMode restores the
        // strip's saved visibility and recomputes the label's visibility.
        findViewById<RecyclerView>(R.id.rvPreView).gone()
        findViewById<LinearLayout>(R.id.room_top_view).visible()
        findViewById<LinearLayout>(R.id.ll_local_user_info).visible()
        findViewById<TextView>(R.id.tvSpeakState).gone()

        // Applies the rotation-specific layout once at startup; onConfigurationChanged repeats it
        // on each configuration change.
        refreshLayoutForRotation()

        findViewById<ImageView>(R.id.btnPreState).setOnClickListener(PreStateClickListener(this))
    }

    /**
     * With a null member the name, role and avatar are left untouched, but the camera and mic
     * state below is still applied.
     */
    fun updateLocalStream(stream: TalveRioStream) {
        val member = stream.member
        if (member != null) {
            val tvLocalUserName = findViewById<TextView>(R.id.tv_local_user_name)
            val nameBackground = ShapeBuilder(tvLocalUserName.context, null)
            nameBackground.isRound = true
            nameBackground.solidColor = mAdapter.getUserTypeColor(member.userType)
            nameBackground.into(tvLocalUserName)
            // first character of the user name as avatar text
            tvLocalUserName.text = member.userName?.take(1)
            val tvLocalUser = findViewById<TextView>(R.id.tv_local_user)
            val roleBackground = ShapeBuilder(tvLocalUser.context, null)
            roleBackground.isRound = true
            roleBackground.solidColor = R.color.color_3b3e45
            roleBackground.into(tvLocalUser)
            tvLocalUser.alpha = 0.33f
            // The host suffix ("host") is added only when roomMode is 1 and the member is the
            // host.
            tvLocalUser.text = if (talveRioViewModel.roomMode == 1 && member.isHost) {
                member.roleName + " | 主持人"
            } else {
                member.roleName
            }
            tvLocalUser.setTextColor(Color.parseColor("#FFFFFF"))
            val imLocalUser = findViewById<QMUIRadiusImageView2>(R.id.im_local_user)
            com.heytap.mcssdk.utils.a.N1(imLocalUser, member.headPortrait, 0, 0, true, false, 0, false, false, 246)
        }
        // A share value of 0 overrides the camera state: for the local stream the camera counts as
        // disabled, for any other stream as open; a null or nonzero share keeps the reported cam.
        var cam = stream.zegoDevice.cam
        if (stream.zegoDevice.share != null) {
            val share = stream.zegoDevice.share
            if (share != null && share == 0) {
                if (stream.streamID == talveRioViewModel.localStreamId) {
                    cam = ZegoRemoteDeviceState.DISABLE.value()
                } else {
                    cam = ZegoRemoteDeviceState.OPEN.value()
                }
            }
        }
        // A cam of 0 shows the live preview texture and hides the avatar image; any other value
        // does the reverse.
        if (cam == 0) {
            findViewById<QMUIRadiusImageView2>(R.id.im_local_user).visibility = View.GONE
            findViewById<TextureView>(R.id.local_preview).visibility = View.VISIBLE
        } else {
            findViewById<QMUIRadiusImageView2>(R.id.im_local_user).visibility = View.VISIBLE
            findViewById<TextureView>(R.id.local_preview).visibility = View.GONE
        }
        // A mic of 0 hides the mic status icon; any other value shows it.
        if (stream.zegoDevice.mic == 0) {
            findViewById<ImageView>(R.id.user_mic_status).gone()
        } else {
            findViewById<ImageView>(R.id.user_mic_status).visible()
        }
        // Uses isLandscape from the last refreshLayoutForRotation call, so the paddings match the
        // current orientation.
        updateLocalUserInfoLayout(cam, !isLandscape, stream.zegoDevice.mic)
    }

    /**
     * Resizes and pads the local user info block: with cam != 0 it spans the full width with a top
     * padding of 160 (portrait) or 120 (landscape); with cam == 0 it wraps its content, with a top
     * padding of 70 or 100 and a left padding of 16 when micData is 0, else -5, all passed through
     * p0.
     */
    fun updateLocalUserInfoLayout(
        cam: Int,
        isVertical: Boolean,
        micData: Int
    ) {
        // The cast requires the block's parent to be a FrameLayout; any other parent throws
        // ClassCastException.
        val layoutParams = findViewById<LinearLayout>(R.id.ll_local_user_info).layoutParams as FrameLayout.LayoutParams
        if (cam != 0) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            findViewById<LinearLayout>(R.id.ll_local_user_info).setPadding(
                0,
                com.heytap.mcssdk.utils.a.p0(this, if (isVertical) 160.0f else 120.0f),
                0,
                0
            )
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<LinearLayout>(R.id.ll_local_user_info).setPadding(
                if (micData == 0) com.heytap.mcssdk.utils.a.p0(this, 16.0f)
                else com.heytap.mcssdk.utils.a.p0(this, -5.0f),
                com.heytap.mcssdk.utils.a.p0(this, if (isVertical) 70.0f else 100.0f),
                0,
                0
            )
        }
        // Reassigning the same params object requests a new layout, so the width change takes
        // effect.
        findViewById<LinearLayout>(R.id.ll_local_user_info).layoutParams = layoutParams
    }

    /**
     * Rotations 0 and 180 count as portrait, 90 and 270 as landscape. Both branches rebuild the
     * layout and bottom bar and then re-pad the info block from the first entry of streams,
     * applying the same share override as updateLocalStream.
     */
    fun refreshLayoutForRotation() {
        if (windowManager.defaultDisplay.rotation == Surface.ROTATION_0 ||
            windowManager.defaultDisplay.rotation == Surface.ROTATION_180
        ) {
            isLandscape = false
            applyLayoutMode(true)
            updateBottomActions(true)
            findViewById<LinearLayout>(R.id.ll_local_user_info).gravity = Gravity.CENTER_HORIZONTAL

            // With no streams yet, the info block keeps its current padding and width.
            if (talveRioViewModel.streams.size > 0) {
                var cam = talveRioViewModel.streams[0].zegoDevice.cam
                if (talveRioViewModel.streams[0].zegoDevice.share != null && talveRioViewModel.streams[0].zegoDevice.share == 0) {
                    if (talveRioViewModel.streams[0].streamID == talveRioViewModel.localStreamId) {
                        cam = ZegoRemoteDeviceState.DISABLE.value()
                    } else {
                        cam = ZegoRemoteDeviceState.OPEN.value()
                    }
                }
                updateLocalUserInfoLayout(cam, true, talveRioViewModel.streams[0].zegoDevice.mic)
            }
        } else {
            isLandscape = true
            applyLayoutMode(false)
            updateBottomActions(false)
            findViewById<LinearLayout>(R.id.ll_local_user_info).gravity = Gravity.CENTER_HORIZONTAL
            if (talveRioViewModel.streams.size > 0) {
                var cam = talveRioViewModel.streams[0].zegoDevice.cam
                if (talveRioViewModel.streams[0].zegoDevice.share != null && talveRioViewModel.streams[0].zegoDevice.share == 0) {
                    if (talveRioViewModel.streams[0].streamID == talveRioViewModel.localStreamId) {
                        cam = ZegoRemoteDeviceState.DISABLE.value()
                    } else {
                        cam = ZegoRemoteDeviceState.OPEN.value()
                    }
                }
                updateLocalUserInfoLayout(cam, false, talveRioViewModel.streams[0].zegoDevice.mic)
            }
        }
    }

    /**
     * Rebuilds the constraint layout of body_parent for one orientation, starting from a clone of
     * its current constraints and clearing and re-anchoring only the strip, the toggle button, the
     * bottom background, the divider, the speaking label and the move-hint block. It then
     * recreates the strip adapter with the new orientation flag.
     */
    fun applyLayoutMode(isVertical: Boolean) {
        val currentItems = mAdapter.b_3
        val control = roomViewControl
        val btnPreState = findViewById<ImageView>(R.id.btnPreState)
        val bodyBottom = findViewById<FrameLayout>(R.id.bottom_bg_body)
        val emptyDivider = findViewById<View>(R.id.dividerEmpty)
        val rvPreView = findViewById<RecyclerView>(R.id.rvPreView)
        val bodyParent = findViewById<ConstraintLayout>(R.id.body_parent)
        val llMove = findViewById<QMUILinearLayout>(R.id.llMove)
        val tvMoveTip = findViewById<QMUIVerticalTextView>(R.id.tvMoveTip)
        val tvSpeak = findViewById<TextView>(R.id.tvSpeakState)
        val botoomView = findViewById<RecyclerView>(R.id.room_botoom_view)
        // applyTo writes each constraint's stored visibility back to its view, and clearing
        // rvPreView drops the visibility that was cloned, so it is saved here and restored after
        // applyTo.
        val currVisibility = rvPreView.visibility
        val set = ConstraintSet()
        set.clone(bodyParent)
        set.clear(rvPreView.id)
        set.constrainWidth(llMove.id, ConstraintSet.WRAP_CONTENT)
        set.constrainHeight(llMove.id, ConstraintSet.WRAP_CONTENT)

        if (isVertical) {
            // Portrait: the strip uses 0 width (match constraint) and sits 16 from the left edge
            // and 15 above the bottom bar. Landscape: it uses 0 height and runs down the right
            // edge from 15 below the top bar to the parent bottom.
            set.constrainWidth(rvPreView.id, 0)
            set.constrainHeight(rvPreView.id, ConstraintSet.WRAP_CONTENT)
            set.connect(rvPreView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, com.heytap.mcssdk.utils.a.p0(control.context, 16.0f))
            set.connect(rvPreView.id, ConstraintSet.BOTTOM, R.id.room_botoom_view, ConstraintSet.TOP, com.heytap.mcssdk.utils.a.p0(control.context, 15.0f))
            set.connect(llMove.id,ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT)
            set.connect(llMove.id,ConstraintSet.BOTTOM,R.id.room_botoom_view,ConstraintSet.TOP,com.heytap.mcssdk.utils.a.p0(control.context, 5.0f))
            // The move hint stacks vertically and reads "swipe right to see more" in portrait, and
            // stacks horizontally and reads "swipe up to see more" in landscape.
            llMove.orientation=LinearLayout.VERTICAL
            tvMoveTip.setVerticalMode(true)
            tvMoveTip.text="右滑可查看更多"
        } else {
            set.constrainWidth(rvPreView.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(rvPreView.id, 0)
            set.connect(rvPreView.id, ConstraintSet.TOP, R.id.room_top_view, ConstraintSet.BOTTOM, com.heytap.mcssdk.utils.a.p0(control.context, 15.0f))
            set.connect(rvPreView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            set.connect(rvPreView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.connect(llMove.id,ConstraintSet.RIGHT,ConstraintSet.PARENT_ID,ConstraintSet.RIGHT)
            set.connect(llMove.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,com.heytap.mcssdk.utils.a.p0(control.context, 5.0f))
            llMove.orientation=LinearLayout.HORIZONTAL
            tvMoveTip.setVerticalMode(false)
            tvMoveTip.text="上滑可查看更多"
        }

        set.clear(btnPreState.id)
        set.clear(bodyBottom.id)
        set.clear(emptyDivider.id)
        set.clear(tvSpeak.id)
        set.constrainWidth(btnPreState.id, ConstraintSet.WRAP_CONTENT)
        set.constrainHeight(btnPreState.id, ConstraintSet.WRAP_CONTENT)

        // In portrait the toggle button sits above the bottom background, and the 10-high divider
        // sits right above the strip. The bottom background spans from the divider's top to the
        // parent bottom, so it lies behind the strip and the bar.
        if (isVertical) {
            set.connect(btnPreState.id, ConstraintSet.BOTTOM, bodyBottom.id, ConstraintSet.TOP)
            set.connect(btnPreState.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(btnPreState.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            set.constrainWidth(emptyDivider.id, l0.a.a.a.a.z())
            set.constrainHeight(emptyDivider.id, com.heytap.mcssdk.utils.a.p0(control.context, 10.0f))
            set.connect(emptyDivider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(emptyDivider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(emptyDivider.id, ConstraintSet.BOTTOM, rvPreView.id, ConstraintSet.TOP)

            emptyDivider.visible()
            bodyBottom.visible()
            set.constrainWidth(bodyBottom.id, l0.a.a.a.a.z())
            set.constrainHeight(bodyBottom.id, 0)
            set.connect(bodyBottom.id, ConstraintSet.TOP, emptyDivider.id, ConstraintSet.TOP)
            set.connect(bodyBottom.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            set.constrainWidth(tvSpeak.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(tvSpeak.id, com.heytap.mcssdk.utils.a.p0(control.context, 20.0f))
            set.connect(tvSpeak.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, com.heytap.mcssdk.utils.a.p0(control.context, 80.0f))
            set.connect(tvSpeak.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, com.heytap.mcssdk.utils.a.p0(control.context, 16.0f))

            // The toggle icon reflects the bottom bar: the hide icon while it is visible, the open
            // icon while it is gone; the v_ icons are used in portrait and the h_ icons in
            // landscape.
            if (botoomView.visibility == View.VISIBLE)
                findViewById<ImageView>(R.id.btnPreState).setImageResource(R.drawable.icon_room_v_hide)
            else
                findViewById<ImageView>(R.id.btnPreState).setImageResource(R.drawable.icon_room_v_open)
        } else {
            set.connect(btnPreState.id, ConstraintSet.BOTTOM, botoomView.id, ConstraintSet.TOP)
            set.connect(btnPreState.id, ConstraintSet.LEFT, botoomView.id, ConstraintSet.LEFT)
            set.connect(btnPreState.id, ConstraintSet.RIGHT, botoomView.id, ConstraintSet.RIGHT)

            // In landscape the bottom background and the divider get 0 width and height and no
            // anchors, and the toggle button is centred above the bottom bar.
            set.constrainWidth(bodyBottom.id, 0)
            set.constrainHeight(bodyBottom.id, 0)

            set.constrainWidth(emptyDivider.id, 0)
            set.constrainHeight(emptyDivider.id, 0)

            // The speaking label stays 80 from the top and 20 high in both orientations, but sits
            // 16 from the right edge in portrait and 16 from the left edge in landscape.
            set.constrainWidth(tvSpeak.id, ConstraintSet.WRAP_CONTENT)
            set.constrainHeight(tvSpeak.id, com.heytap.mcssdk.utils.a.p0(control.context, 20.0f))
            set.connect(tvSpeak.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, com.heytap.mcssdk.utils.a.p0(control.context, 80.0f))
            set.connect(tvSpeak.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, com.heytap.mcssdk.utils.a.p0(control.context, 16.0f))

            if (botoomView.visibility == View.VISIBLE)
                findViewById<ImageView>(R.id.btnPreState).setImageResource(R.drawable.icon_room_h_hide)
            else
                findViewById<ImageView>(R.id.btnPreState).setImageResource(R.drawable.icon_room_h_open)
        }

        set.applyTo(bodyParent)
        rvPreView.visibility = currVisibility

        // Runs after applyTo, because applyTo can reset the label's visibility; the label shows
        // only while speakingText holds a non-empty value.
        if (talveRioViewModel.speakingText.value.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvSpeakState).gone()
        } else {
            findViewById<TextView>(R.id.tvSpeakState).visible()
        }

        // A fresh adapter is built for the new orientation, and its callback and listener are set
        // before it is attached.
        mAdapter = TalveRioAdapter(R.layout.room_meet_item, ArrayList(), talveRioViewModel, isVertical)
        mAdapter.x(TalveRioCallBack())
        mAdapter.j_2 = TalveRioListener(this)

        if (isVertical) {
            val preView = findViewById<RecyclerView>(R.id.rvPreView)
            // The strip gets a u1 setup in portrait and an a3 setup in landscape; the bottom bar
            // uses these two the other way round.
            com.heytap.mcssdk.utils.a.u1(preView, 0, false, 3)
            preView.adapter = mAdapter
        } else {
            val preView = findViewById<RecyclerView>(R.id.rvPreView)
            com.heytap.mcssdk.utils.a.a3(preView, 0, false, 3)
            preView.adapter = mAdapter
        }

        // Carries the previous adapter's items over, so rotating keeps the thumbnails that were
        // already shown.
        if (currentItems.isNotEmpty()) mAdapter.z(currentItems)

        // The touch listener is set again on each call, replacing the previous one.
        findViewById<RecyclerView>(R.id.rvPreView)
            .setOnTouchListener(RecyclerTouchListener(this))
    }

    /**
     * Edits the shared bottomActions list in place. Portrait shows the type-4 "more" action at
     * index 4 and shows extraActions only while that entry's title is not "更多" ("More"). Landscape
     * drops the "more" entry and always appends the extras. Example with four base actions and two
     * extras: landscape gives base0-3, e1, e2; back in portrait, moreAction is inserted at index
     * 4, its title is "更多", so the extras are removed, giving base0-3, more.
     */
    fun updateBottomActions(isVertical: Boolean) {
        // Computed before any insertion, so in landscape removeAt(4) runs only when a type-4 entry
        // existed at the start, and it removes whatever then sits at index 4.
        val filteredBottomActions =
            talveRioViewModel.bottomActions.filter { it.type == 4 }

        if (isVertical) {
            if (filteredBottomActions.isEmpty()) {
                // add(4, ...) needs at least four entries; reading index 4 on the next line needs
                // at least five.
                talveRioViewModel.bottomActions.add(4, talveRioViewModel.moreAction)
            }

            if (talveRioViewModel.bottomActions[4].title == "更多") {
                talveRioViewModel.bottomActions.removeAll(talveRioViewModel.extraActions)
            } else {
                if (!talveRioViewModel.bottomActions.containsAll(talveRioViewModel.extraActions)) {
                    talveRioViewModel.bottomActions.addAll(talveRioViewModel.extraActions)
                }
            }
        } else {
            if (!talveRioViewModel.bottomActions.containsAll(talveRioViewModel.extraActions)) {
                talveRioViewModel.bottomActions.addAll(talveRioViewModel.extraActions)
            }
            if (filteredBottomActions.isNotEmpty()) {
                talveRioViewModel.bottomActions.removeAt(4)
            }
        }

        // A new adapter is created on each call over the same mutable list, so the list edits
        // above are what it displays.
        mBottomAdapter = BottomAdapter(R.layout.bottom_action_item, talveRioViewModel.bottomActions)
        mBottomAdapter.j_2 = BottomActionListener(this)

        if (isVertical) {
            findViewById<RecyclerView>(R.id.room_botoom_view)
                .apply {
                    com.heytap.mcssdk.utils.a.a3(this, 5, false, 2)
                    adapter = mBottomAdapter
                }
        } else {
            findViewById<RecyclerView>(R.id.room_botoom_view)
                .apply {
                    com.heytap.mcssdk.utils.a.u1(this, 0, false, 3)
                    adapter = mBottomAdapter
                }
        }
    }

    /**
     * Without a local member the default back behaviour runs. A host gets the close-room dialog
     * and any other member the exit dialog, each built on the dialog center's activity with a
     * callback wrapping the center.
     */
    override fun onBackPressed() {
        val owner = talveRioViewModel.localMember
        if (owner == null) {
            super.onBackPressed()
        } else {
            val center = dialogManagerCenter
            if (owner.isHost) {
                val dialog: BasePopupView = CloseRoomDialog(center.activity, CloseRoomCallback(center))
                dialog.b_3 = l.t.c.d.g()
                dialog.t()
            } else {
                val dialog: BasePopupView = RoomExitDialog(center.activity, ExitRoomCallback(center))
                dialog.b_3 = l.t.c.d.g()
                dialog.t()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The view model's orientation is updated first, so dialogs re-requested below and the
        // later layout pass see the new rotation.
        talveRioViewModel.updateOrientation(windowManager.defaultDisplay.rotation)
        val center = dialogManagerCenter
        val source = talveRioSource
        val rotation = windowManager.defaultDisplay.rotation
        val sourceDialog = center.sourceDialog
        // A source or settings dialog is re-requested with the new rotation only when its n()
        // returns true; a null dialog is skipped.
        if (sourceDialog != null && sourceDialog.n()) {
            center.showSourceDialog(source, rotation)
        }
        val settingDialog = center.settingDialog
        if (settingDialog != null && settingDialog.n()) {
            center.showSettingDialog(rotation)
        }
        refreshLayoutForRotation()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The runnables are removed before the view model is released, because startPreviewRunnable
     * calls into its engine. Resetting RoomCallState makes the next room start on route 0 and
     * device state 0.
     */
    override fun onDestroy() {
        handler.removeCallbacks(startPreviewRunnable)
        handler.removeCallbacks(pendingRunnable)
        talveRioViewModel.release()
        RoomCallState.audioRoute = 0
        RoomCallState.deviceState = 0
        super.onDestroy()
    }

    /**
     * Builds the engine and joins the room in a fixed order: canvas and rotation, engine creation
     * and traffic control, event handlers, room login, the local stream entry with its extra info,
     * camera and mic state, preview, publishing, then sound-level monitoring. localMember must be
     * non-null, or the !! below throws.
     */
    fun startZegoEngine() {
        val localView = findViewById<TextureView>(R.id.local_preview)
        val previewCanvas = ZegoCanvas(localView)
        previewCanvas.backgroundColor = resources.getColor(R.color.color_f5f6fa)
        val rotation = windowManager.defaultDisplay.rotation
        talveRioViewModel.meetNetViewModel = meetNetViewModel
        talveRioViewModel.previewCanvas = previewCanvas
        // The preview is fitted inside the texture with ASPECT_FIT, so letterbox areas show the
        // background colour set above.
        talveRioViewModel.previewCanvas.viewMode = ZegoViewMode.ASPECT_FIT
        talveRioViewModel.rotation = rotation
        talveRioViewModel.setFrontCamera(false)
        val engineProfile = ZegoEngineProfile()
        engineProfile.appID = "YOUR_ZEGO_APP_ID".toLong()
        engineProfile.scenario = ZegoScenario.DEFAULT
        engineProfile.application = talveRioViewModel.getApplication()
        // The engine is created without an event handler; the handler is attached separately
        // below.
        talveRioViewModel.engine = ZegoExpressEngine.createEngine(engineProfile, null)
        talveRioViewModel.videoConfig.codecID = ZegoVideoCodecID.H264_DUAL_STREAM
        talveRioViewModel.updateOrientation(rotation)
        talveRioViewModel.engine?.setVideoSource(ZegoVideoSourceType.ZEGO_VIDEO_SOURCE_CAMERA, ZegoPublishChannel.MAIN)
        // Enables adaptive-fps traffic control; getEngine() returns the engine just created, and
        // its floor is a minimum video bitrate of 200 in ULTRA_LOW_FPS mode.
        talveRioViewModel.engine?.enableTrafficControl(true, ZegoTrafficControlProperty.ADAPTIVE_FPS.value())
        ZegoExpressEngine.getEngine()
            .setMinVideoBitrateForTrafficControl(
                200,
                ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS
            )
        // This helper is kept as roomHelper, while the engine's own event handler is a
        // ZegoExpressEngineEventHandlerImpl2 over the view model.
        val eventHandler = ZegoExpressEngineEventHandlerImpl(
            talveRioViewModel.engine!!, talveRioViewModel.roomId
        )
        talveRioViewModel.roomHelper = eventHandler
        talveRioViewModel.engine?.setEventHandler(ZegoExpressEngineEventHandlerImpl2(talveRioViewModel))
        ZegoExpressEngine.setApiCalledCallback(ApiCalledCallbackImpl(talveRioViewModel))
        val zegoUser = ZegoUser(
            talveRioViewModel.localMember!!.userId.toString(),
            talveRioViewModel.localMember!!.userName
        )
        val zegoRoomConfig = ZegoRoomConfig()
        zegoRoomConfig.token = talveRioViewModel.token
        // User status notification is enabled, so the room reports users joining and leaving.
        zegoRoomConfig.isUserStatusNotify = true
        talveRioViewModel.engine?.loginRoom(talveRioViewModel.roomId, zegoUser, zegoRoomConfig, LoginRoomCallback(talveRioViewModel))
        // The local ZegoStream advertises all three device states as disabled in its extra info
        // until the device state changes.
        talveRioViewModel.localZegoStream = ZegoStream()
        talveRioViewModel.localZegoStream.user = zegoUser
        talveRioViewModel.localZegoStream.extraInfo = l.e.a.b.e.c(
            ZegoDevice(
                ZegoRemoteDeviceState.DISABLE.value(),
                ZegoRemoteDeviceState.DISABLE.value(),
                ZegoRemoteDeviceState.DISABLE.value()
            )
        )
        talveRioViewModel.localZegoStream.streamID = talveRioViewModel.localStreamId
        val member = talveRioViewModel.meetNetViewModel.findMember(
            talveRioViewModel.localZegoStream.streamID, talveRioViewModel.roomId
        )
        // The local entry enters streams with -1 and a two-value disabled device. Assigning the
        // list to streamList then notifies RoomStateObserver.
        talveRioViewModel.streams.add(
            TalveRioStream(
                talveRioViewModel.localZegoStream.streamID, -1, member,
                ZegoDevice(
                    ZegoRemoteDeviceState.DISABLE.value(),
                    ZegoRemoteDeviceState.DISABLE.value()
                )
            )
        )
        talveRioViewModel.streamList.value = talveRioViewModel.streams
        // The extra info is pushed before the camera is enabled, the mic is muted or unmuted, and
        // the preview and publishing start.
        talveRioViewModel.engine?.setStreamExtraInfo(talveRioViewModel.localZegoStream.extraInfo, ZegoCallback)
        talveRioViewModel.engine?.enableCamera(talveRioViewModel.cameraEnabled)
        talveRioViewModel.engine?.muteMicrophone(talveRioViewModel.micMuted)
        talveRioViewModel.engine?.startPreview(talveRioViewModel.previewCanvas)
        val publisherConfig = ZegoPublisherConfig()
        publisherConfig.roomID = talveRioViewModel.roomId
        talveRioViewModel.engine?.startPublishingStream(
            talveRioViewModel.localStreamId,
            publisherConfig,
            ZegoPublishChannel.MAIN
        )
        // VAD-enabled sound-level callbacks arrive every 1000 ms.
        val soundLevelConfig = ZegoSoundLevelConfig()
        soundLevelConfig.enableVAD = true
        soundLevelConfig.millisecond = 1000
        talveRioViewModel.engine?.startSoundLevelMonitor(soundLevelConfig)
        // Logs whether the engine reports the speaker as muted.
        l.e.a.b.h.b("检测到的音频输出是否是静音" + talveRioViewModel.engine?.isSpeakerMuted)
        talveRioViewModel.cameraEnabledState.value = talveRioViewModel.cameraEnabled
        talveRioViewModel.micMutedState.value = talveRioViewModel.micMuted
        lastUptimeMillis = SystemClock.uptimeMillis()
        // A delay of 0 still defers startPreviewRunnable to a later pass of the main loop, after
        // this method returns.
        handler.postDelayed(startPreviewRunnable, 0)
    }

    /**
     * Shows the pending source dialog once. The source is copied into a local first, so clearing
     * talveRioSource right after posting does not affect the posted call, and a second run finds
     * null and does nothing.
     */
    val pendingRunnable = Runnable {
        val sourceToRender = talveRioSource
        if (sourceToRender != null) {
            Handler(Looper.getMainLooper()).post {
                dialogManagerCenter.showSourceDialog(
                    sourceToRender,
                    windowManager.defaultDisplay.rotation
                )
            }
            talveRioSource = null
        }
    }


    /**
     * Starts the preview again and re-emits the camera and mic flags, so their observers run again
     * with the same values.
     */
    val startPreviewRunnable = Runnable {
        talveRioViewModel.engine?.startPreview(talveRioViewModel.previewCanvas)
        talveRioViewModel.cameraEnabledState.value = talveRioViewModel.cameraEnabled
        talveRioViewModel.micMutedState.value = talveRioViewModel.micMuted
    }

    companion object {
        const val zero = 0
    }
}
