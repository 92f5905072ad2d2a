/*
 * Reacts to the result of syncing the host with the backend, branching on the position of the
 * status in its enum. Position 0 broadcasts a "reload" custom command to the room through the view
 * model's RoomCommandSender and then fetches the room again. Position 1 logs the error message and
 * position 2 logs loading. Any other position does nothing.
 */
package app.talverio.call.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.activity.TalveRioActivity;
import com.garvefen.talverio.call.bean.ReloadCommand;
import com.garvefen.talverio.call.bean.ZegoMessage;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import app.zego.callback.NoopCustomCommandCallbackA;
import app.zego.callback.RoomCommandSender;

import im.zego.zegoexpress.ZegoExpressEngine;

import kotlin.jvm.internal.Intrinsics;

/** 同步后台主持人的结果：成功时通知房间内成员重新加载，并刷新房间信息 */
public final class HostSyncObserver implements Observer {

  public final TalveRioActivity activity;

  public HostSyncObserver(TalveRioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    TalveRioActivity this$0 = activity;
    Resource resource = (Resource) obj;
    int i = TalveRioActivity.DEFAULT_INT;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The branch is chosen by enum position, so reordering the constants of Resource's status enum
    // would change which branch runs.
    int ordinal = resource.getStatus().ordinal();
    if (ordinal == 1) {
      LogUtils.i(Intrinsics.stringPlus("-同步后台主持人---失败", resource.getMessage()));
    } else if (ordinal == 2) {
      LogUtils.i("-同步后台主持人---loading");
    } else if (ordinal == 0) {
      LogUtils.i("-同步后台主持人---成功");
      RoomCommandSender commandSender = this$0.getTalveRioViewModel().getCommandSender();
      // The payload is serialized twice: ReloadCommand(0) becomes JSON, that JSON is wrapped in a
      // ZegoMessage of type "reload", and the wrapper is serialized again when sent.
      String json = GsonUtils.toJson(new ReloadCommand(0));
      Intrinsics.checkNotNullExpressionValue(json, "toJson(ReloadCommand(0))");
      ZegoMessage zegoMessage = new ZegoMessage("reload", json);
      ZegoExpressEngine zegoExpressEngine = commandSender.engine;
      // With no engine created yet, the broadcast is skipped without any log, but the room fetch
      // below still runs.
      if (zegoExpressEngine != null) {
        zegoExpressEngine.sendCustomCommand(commandSender.roomId, GsonUtils.toJson(zegoMessage),
            null, NoopCustomCommandCallbackA.INSTANCE);
      }
      this$0.getMeetNetViewModel().fetchRoom(this$0.getTalveRioViewModel().roomId);
    }
  }
}
