/*
 * Runs when the camera and microphone permission request finishes and sets up the whole local
 * media session. It stores the preview canvas and MeetNetViewModel in TalveRioViewModel, creates
 * the ZegoExpressEngine, configures codec, video source and traffic control, installs the command
 * sender and event handlers, and logs into the room. It then adds the local stream to the view
 * model's list and starts preview, publishing and sound level monitoring. It ends by recording a
 * start time on the activity and posting its updateRunnable. RoomJoinObserver must already have
 * set currentMember, roomToken and localStreamId.
 */
package app.talverio.call.observer;

import android.os.SystemClock;
import android.view.TextureView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.bean.ZegoDevice;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import app.zego.callback.ApiCalledEventHandler;
import app.zego.callback.RoomCommandSender;
import app.zego.callback.RoomLoginCallback;
import app.zego.callback.StreamExtraInfoLogCallbackFour;
import app.zego.callback.ZegoEventHandler;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 权限申请后的回调：创建引擎、登录房间并开始预览和推流
 */
public final class PreviewStartHandler extends Lambda implements Function1 {

  public final TalveRioActivity activity;

  public PreviewStartHandler(TalveRioActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();

    TextureView textureView = (TextureView)this.activity.findViewById(R.id.local_preview);

    ZegoCanvas zegoCanvas = new ZegoCanvas(textureView);
    // The canvas background color fills any area the video does not cover.
    zegoCanvas.backgroundColor = ResourceExtKt.color(this.activity, R.color.color_f5f6fa);
    TalveRioViewModel talveRioViewModel = this.activity.getTalveRioViewModel();
    int rotation =
        this.activity.getWindowManager().getDefaultDisplay().getRotation();
    MeetNetViewModel meetNetViewModel = this.activity.getMeetNetViewModel();
    Intrinsics.checkNotNullParameter(zegoCanvas, "previewCanvas");
    Intrinsics.checkNotNullParameter(meetNetViewModel, "meetNetViewModel");
    Intrinsics.checkNotNullParameter(meetNetViewModel, "<set-?>");
    // The net view model and canvas are stored before the engine exists. Later steps, such as
    // getMember and startPreview, read them from the view model.
    talveRioViewModel.meetNetViewModel = meetNetViewModel;
    Intrinsics.checkNotNullParameter(zegoCanvas, "<set-?>");
    talveRioViewModel.previewCanvas = zegoCanvas;
    // ASPECT_FIT shows the whole frame and letterboxes it instead of cropping.
    talveRioViewModel.getPreviewCanvas().viewMode = ZegoViewMode.ASPECT_FIT;
    // The display rotation is stored so that ScreenShareHandler can reapply it later without
    // querying the window again.
    talveRioViewModel.orientation = rotation;
    // The camera session starts in the low-resolution mode; ScreenShareHandler switches this to
    // true when screen capture begins.
    talveRioViewModel.setHighResolution(false);
    ZegoEngineProfile zegoEngineProfile = new ZegoEngineProfile();
    // 你从即构控制台申请的 appID
    zegoEngineProfile.appID = Long.parseLong("0");
    // 选择您的用例场景
    zegoEngineProfile.scenario = ZegoScenario.DEFAULT;
    zegoEngineProfile.application = talveRioViewModel.getApplication();

    /** 创建引擎 */
    talveRioViewModel.engine = ZegoExpressEngine.createEngine(zegoEngineProfile, null);

    /** 编解码格式设置 */
    talveRioViewModel.videoConfig.codecID = ZegoVideoCodecID.H264_DUAL_STREAM;
    // The engine and the dual-stream H.264 codec are both set before the rotation is applied.
    talveRioViewModel.applyOrientation(rotation);

    /** 设置视频来源为摄像头 */
    ZegoExpressEngine zegoEngine = talveRioViewModel.engine;
    if (zegoEngine != null) {
      zegoEngine.setVideoSource(ZegoVideoSourceType.ZEGO_VIDEO_SOURCE_CAMERA,
          ZegoPublishChannel.MAIN);
    }

    /** 设置码流控制策略 */
    ZegoExpressEngine zegoEngine2 = talveRioViewModel.engine;
    if (zegoEngine2 != null) {
      zegoEngine2.enableTrafficControl(true,
          ZegoTrafficControlProperty.ADAPTIVE_FPS.value());
    }
    // This goes through the static getEngine(), which returns the engine created above, instead of
    // the view model field. It sets a minimum bitrate of 200 in ULTRA_LOW_FPS mode for traffic
    // control.
    ZegoExpressEngine.getEngine()
        .setMinVideoBitrateForTrafficControl(200,
            ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS);
    TalveRioViewModel talveRioViewModel2;
    talveRioViewModel2 = talveRioViewModel;
    ZegoExpressEngine engine = talveRioViewModel2.engine;
    // The command sender needs an engine; if createEngine gave none, this throws
    // NullPointerException and the rest of the setup does not run.
    Intrinsics.checkNotNull(engine);
    // The sender captures the engine and roomId as they are now; HostSyncObserver later reads both
    // from it to send its reload command.
    RoomCommandSender commandSender = new RoomCommandSender(engine, talveRioViewModel2.roomId);
    Intrinsics.checkNotNullParameter(commandSender, "<set-?>");
    talveRioViewModel2.commandSender = commandSender;
    ZegoExpressEngine zegoEngine3 = talveRioViewModel2.engine;
    if (zegoEngine3 != null) {
      // The event handler and the API-called callback both receive the view model, so engine
      // events feed its state and LiveData.
      zegoEngine3.setEventHandler(new ZegoEventHandler(talveRioViewModel2));
    }
    ZegoExpressEngine.setApiCalledCallback(new ApiCalledEventHandler(talveRioViewModel2));

    Member member = talveRioViewModel2.currentMember;
    // currentMember is set by RoomJoinObserver; if it is still null, this throws before login.
    Intrinsics.checkNotNull(member);
    String valueOf = String.valueOf(member.getUserId());
    Member member2 = talveRioViewModel2.currentMember;
    Intrinsics.checkNotNull(member2);
    // The room user ID is the member's numeric userId as text, the same value that ends
    // localStreamId.
    ZegoUser zegoUser = new ZegoUser(valueOf, member2.getUserName());
    ZegoRoomConfig zegoRoomConfig = new ZegoRoomConfig();
    zegoRoomConfig.token = talveRioViewModel2.roomToken;
    // 是否开启回调房间内用户的在线状态
    zegoRoomConfig.isUserStatusNotify = true;
    ZegoExpressEngine zegoEngine4 = talveRioViewModel2.engine;
    if (zegoEngine4 != null) {
      // Login uses the token that RoomJoinObserver stored. Its result arrives later in
      // RoomLoginCallback, and the steps below run without waiting for it.
      zegoEngine4.loginRoom(talveRioViewModel2.roomId, zegoUser, zegoRoomConfig,
          new RoomLoginCallback(talveRioViewModel2));
    }
    ZegoStream zegoStream = new ZegoStream();
    Intrinsics.checkNotNullParameter(zegoStream, "<set-?>");
    // localZegoStream describes this client's stream inside the view model; only its extraInfo and
    // streamID are passed on to the engine.
    talveRioViewModel2.localZegoStream = zegoStream;
    talveRioViewModel2.getLocalZegoStream().user = zegoUser;
    ZegoStream localZegoStream = talveRioViewModel2.getLocalZegoStream();
    // All three device states in the initial extra info are DISABLE.
    localZegoStream.extraInfo = GsonUtils.toJson(
        new ZegoDevice(ZegoRemoteDeviceState.DISABLE.value(),
            ZegoRemoteDeviceState.DISABLE.value(), ZegoRemoteDeviceState.DISABLE.value()));
    talveRioViewModel2.getLocalZegoStream().streamID = talveRioViewModel2.localStreamId;
    MeetNetViewModel netViewModel = talveRioViewModel2.getMeetNetViewModel();
    String streamID = talveRioViewModel2.getLocalZegoStream().streamID;
    Intrinsics.checkNotNullExpressionValue(streamID, "localZegoStream.streamID");
    // The member is looked up in MeetNetViewModel, whose cache RoomJoinObserver fills with keys of
    // the form roomId_userId, the same form as localStreamId.
    Member findMember = netViewModel.getMember(streamID, talveRioViewModel2.roomId);
    List<TalveRioStream> list = talveRioViewModel2.streams;
    String streamID2 = talveRioViewModel2.getLocalZegoStream().streamID;
    Intrinsics.checkNotNullExpressionValue(streamID2, "localZegoStream.streamID");
    // The local entry is created with -1 and a null share state. StreamUpdateObserver sends any
    // update with a negative tag to bindLocalStream. ScreenShareHandler's search for an active
    // share skips a null share, so this entry never blocks sharing.
    list.add(new TalveRioStream(streamID2, -1, findMember,
        new ZegoDevice(ZegoRemoteDeviceState.DISABLE.value(),
            ZegoRemoteDeviceState.DISABLE.value(), null)));
    // Setting the same list instance again notifies observers of streamsLiveData that the local
    // entry was added.
    talveRioViewModel2.streamsLiveData.setValue(talveRioViewModel2.streams);
    ZegoExpressEngine zegoEngine5 = talveRioViewModel2.engine;
    if (zegoEngine5 != null) {
      // Publishes the all-DISABLE device JSON built above as this stream's extra info.
      zegoEngine5.setStreamExtraInfo(talveRioViewModel2.getLocalZegoStream().extraInfo,
          StreamExtraInfoLogCallbackFour.INSTANCE);
    }
    ZegoExpressEngine zegoEngine6 = talveRioViewModel2.engine;
    if (zegoEngine6 != null) {
      // Camera and microphone follow the view model's cameraOn and micMuted flags, so states
      // chosen before the engine existed take effect here.
      zegoEngine6.enableCamera(talveRioViewModel2.cameraOn);
    }
    ZegoExpressEngine zegoEngine7 = talveRioViewModel2.engine;
    if (zegoEngine7 != null) {
      zegoEngine7.muteMicrophone(talveRioViewModel2.micMuted);
    }
    ZegoExpressEngine zegoEngine8 = talveRioViewModel2.engine;
    if (zegoEngine8 != null) {
      // Preview renders into the canvas stored in the view model at the start of this method.
      zegoEngine8.startPreview(talveRioViewModel2.getPreviewCanvas());
    }
    ZegoPublisherConfig zegoPublisherConfig = new ZegoPublisherConfig();
    // The publisher config names the current room for the stream published below.
    zegoPublisherConfig.roomID = talveRioViewModel2.roomId;
    /**
     * 开始推流（流 ID 为本地推流 ID，房间 ID 为当前房间）
     */
    ZegoExpressEngine zegoEngine9 = talveRioViewModel2.engine;
    if (zegoEngine9 != null) {
      // Publishing uses the same localStreamId that was added to streams above, so updates can
      // match the local entry by ID.
      zegoEngine9.startPublishingStream(talveRioViewModel2.localStreamId, zegoPublisherConfig,
          ZegoPublishChannel.MAIN);
    }
    ZegoSoundLevelConfig zegoSoundLevelConfig = new ZegoSoundLevelConfig();
    // Voice activity detection is on, and sound levels are reported every 1000 ms.
    zegoSoundLevelConfig.enableVAD = true;
    zegoSoundLevelConfig.millisecond = 1000;
    ZegoExpressEngine zegoEngine10 = talveRioViewModel2.engine;
    if (zegoEngine10 != null) {
      zegoEngine10.startSoundLevelMonitor(zegoSoundLevelConfig);
    }
    ZegoExpressEngine zegoEngine11 = talveRioViewModel2.engine;
    // Logs whether the speaker is muted, or null when there is no engine.
    LogUtils.d(
        Intrinsics.stringPlus("检测到的音频输出是否是静音",
            zegoEngine11 == null ? null : Boolean.valueOf(zegoEngine11.isSpeakerMuted())));
    // Posting the current flags again lets observers of these LiveData refresh the UI now that the
    // engine is set up.
    talveRioViewModel2.cameraOnLiveData.setValue(talveRioViewModel2.cameraOn);
    talveRioViewModel2.micMutedLiveData.setValue(talveRioViewModel2.micMuted);

    /** 设置计时器开始时间 */
    this.activity.roomId = SystemClock.uptimeMillis();
    /** 消息开始发送 */
    this.activity.handler.postDelayed(this.activity.updateRunnable, 0);

    return Unit.INSTANCE;
  }
}
