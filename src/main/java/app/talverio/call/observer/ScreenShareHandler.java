/*
 * Starts screen sharing from the bottom bar action at the given adapter index when invoked with
 * true; false does nothing. It first searches the view model's streams for one whose share state
 * is 0 and, if there is one, only shows a toast. Otherwise it switches the engine's main channel
 * to screen capture and starts capture. It then records the share state in the local stream's
 * extra info, sets screenSharing, turns the button into a stop button and hides the top bar.
 */
package app.talverio.call.observer;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.BottomAction;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import app.zego.callback.StreamExtraInfoLogCallbackFive;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 参数为 true 时开启屏幕共享；若会议中已有人在共享则只给出提示。
 */
public final class ScreenShareHandler extends Lambda implements Function1 {

  public final TalveRioActivity activity;
  public final BottomAction bottomAction;
  public final int index;

  public ScreenShareHandler(TalveRioActivity activity, BottomAction action, int index) {
    super(1);
    this.activity = activity;
    this.bottomAction = action;
    this.index = index;
  }

  @Override
  public Object invoke(Object obj) {
    if (((Boolean) obj).booleanValue()) {
      // 查找正在共享屏幕的流
      Iterator<TalveRioStream> it2 = this.activity.getTalveRioViewModel().streams.iterator();
      // The loop reuses obj as its result: it holds the first matching stream, or null when none
      // match.
      while (true) {
        if (!it2.hasNext()) {
          obj = null;
          break;
        }
        obj = it2.next();
        TalveRioStream talveRioStream = (TalveRioStream) obj;
        Integer share;
        // A null share state counts as not sharing.
        if (talveRioStream.getZegoDevice().getShare() != null
            && (share = talveRioStream.getZegoDevice().getShare()) != null
            && share.intValue() == 0) {
          break;
        }
      }
      if (((TalveRioStream) obj) == null) {
        TalveRioViewModel viewModel = this.activity.getTalveRioViewModel();
        ZegoExpressEngine zegoEngine = viewModel.engine;
        if (zegoEngine != null) {
          // The source is switched to screen capture before capture starts. Rotation is reapplied
          // after setHighResolution(true) so that it uses the stored display rotation with the new
          // size.
          zegoEngine.setVideoSource(ZegoVideoSourceType.ZEGO_VIDEO_SOURCE_SCREEN_CAPTURE,
              ZegoPublishChannel.MAIN);
        }
        viewModel.setHighResolution(true);
        viewModel.applyOrientation(viewModel.orientation);
        ZegoExpressEngine zegoEngine2 = viewModel.engine;
        if (zegoEngine2 != null) {
          // Capture starts only after the source, resolution and rotation have been set.
          zegoEngine2.startScreenCapture();
        }
        int position = 0;
        for (TalveRioStream stream : viewModel.streams) {
          int nextPosition = position + 1;
          // The position can only go negative after wrapping past Integer.MAX_VALUE, which the
          // Kotlin runtime reports as an index overflow.
          if (position < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
          }
          // Only the entry whose streamID equals localStreamId is changed.
          if (Intrinsics.areEqual(stream.getStreamID(), viewModel.localStreamId)) {
            ZegoExpressEngine zegoEngine3 = viewModel.engine;
            if (zegoEngine3 != null) {
              // The camera is enabled here whatever the cameraOn flag holds.
              zegoEngine3.enableCamera(true);
            }
            // The share state is set on the list entry's own ZegoDevice before it is serialized,
            // so the extra info sent to the room carries it along with the entry's cam and mic
            // states.
            stream.getZegoDevice().setShare(ZegoRemoteDeviceState.OPEN.value());
            LogUtils.i(Intrinsics.stringPlus("流额外信息为:", GsonUtils.toJson(stream)));
            ZegoExpressEngine zegoEngine4 = viewModel.engine;
            if (zegoEngine4 != null) {
              zegoEngine4.setStreamExtraInfo(GsonUtils.toJson(stream.getZegoDevice()),
                  StreamExtraInfoLogCallbackFive.INSTANCE);
            }
            String streamID = stream.getStreamID();
            // updateCurrentStream receives the same ZegoDevice instance that was just changed.
            viewModel.updateCurrentStream(streamID, position - 1, stream.getMember(), stream.getZegoDevice());
          }
          position = nextPosition;
        }
        viewModel.screenSharing = true;
        if (this.activity.getTalveRioViewModel().screenSharing) {
          // The button becomes "关闭共享" with the stop icon and is written back at the index given to
          // the constructor.
          this.bottomAction.setTitle("关闭共享");
          this.bottomAction.setResId(R.drawable.room_icon_stop_capture);
          this.activity.getBottomAdapter().setData(this.index, this.bottomAction);
          LinearLayout linearLayout = (LinearLayout) this.activity.findViewById(R.id.room_top_view);
          Intrinsics.checkNotNullExpressionValue(linearLayout, "room_top_view");
          // The top bar is hidden while sharing.
          ViewExtKt.hide(linearLayout);
        }
      } else {
        // A dark toast (#232323) with white text (-1 is opaque white as an ARGB int) reports that
        // someone in the meeting is already sharing.
        ToastUtils createToast = UiHelper.createToast(17, 0, 20);
        createToast.setBgColor(Color.parseColor("#232323"));
        createToast.setTextColor(-1);
        createToast.show("会议中有人共享屏幕");
      }
    }
    return Unit.INSTANCE;
  }
}
