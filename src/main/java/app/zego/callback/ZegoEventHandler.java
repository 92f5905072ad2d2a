/*
 * Routes Zego room events into the TalveRioViewModel. Stream deletions and user departures remove
 * entries from viewModel.streams, and new streams are added and then pushed once per update
 * through streamsLiveData. Extra-info changes refresh each stream's device state. Custom commands
 * are parsed and posted on LiveEventBus keys, and remote sound levels set the speaker label.
 * Streams are found by stream id in the list shared with the view model.
 */
package app.zego.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garvefen.talverio.call.bean.HostCommand;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.MicCommand;
import com.garvefen.talverio.call.bean.RefuseCommand;
import com.garvefen.talverio.call.bean.ReloadCommand;
import com.garvefen.talverio.call.bean.TalveRioStream;
import com.garvefen.talverio.call.bean.VideoCommand;
import com.garvefen.talverio.call.bean.ZegoDevice;
import com.garvefen.talverio.call.bean.ZegoMessage;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 房间事件回调：流的增减与设备状态、成员离开、房间指令和说话音量
 */
public final class ZegoEventHandler extends IZegoEventHandler {
    public final TalveRioViewModel viewModel;

    public ZegoEventHandler(TalveRioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** A stream's extra info carries its ZegoDevice; without it every device counts as off. */
    private static ZegoDevice deviceOf(ZegoStream stream) {
        // A parse failure is logged and treated like missing info.
        ZegoDevice device = null;
        try {
            device = GsonUtils.fromJson(stream.extraInfo, ZegoDevice.class);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // The fallback gives both device fields DISABLE's value and leaves the last field null.
        int off = ZegoRemoteDeviceState.DISABLE.value();
        return device != null ? device : new ZegoDevice(off, off, null);
    }

    /**
     * Linear search by stream id. It returns -1 for an unknown id, which callers use to skip that
     * stream.
     */
    private int indexOf(String streamID) {
        for (int i = 0; i < viewModel.streams.size(); i++) {
            if (viewModel.streams.get(i).getStreamID().equals(streamID)) return i;
        }
        return -1;
    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        // Deletions go to removeStreams by stream list, with the user list null. An empty streams
        // list skips the call, and every delete skips the LiveData push below.
        if (updateType == ZegoUpdateType.DELETE) {
            if (!viewModel.streams.isEmpty()) TalveRioViewModel.removeStreams(viewModel, streamList, null);
            return;
        }
        for (ZegoStream stream : streamList) {
            // A stream already in the list is skipped, so a repeated ADD for the same id does not
            // add a second entry.
            if (indexOf(stream.streamID) >= 0) continue;
            // The stream id is the key for the member lookup in the current room.
            Member member = viewModel.getMeetNetViewModel().getMember(stream.streamID, viewModel.roomId);
            viewModel.addStream(member, stream, deviceOf(stream));
        }
        // This is set even when every stream was skipped, so observers receive the same list
        // instance again.
        viewModel.streamsLiveData.setValue(viewModel.streams);
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
        // Only departures are handled here; additions arrive through stream updates.
        if (updateType == ZegoUpdateType.DELETE && !viewModel.streams.isEmpty()) {
            TalveRioViewModel.removeStreams(viewModel, null, userList);
        }
    }

    /** Index 0 is the big view, so the posted tag is the index minus one, as elsewhere. */
    @Override
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
        for (ZegoStream stream : streamList) {
            int i = indexOf(stream.streamID);
            // Extra info for a stream that has not been added yet is ignored.
            if (i < 0) continue;
            TalveRioStream talveRioStream = viewModel.streams.get(i);
            talveRioStream.setZegoDevice(deviceOf(stream));
            // For example, the stream at index 3 is posted with tag 2, and the big view at index 0
            // gets -1.
            viewModel.updateCurrentStream(stream.streamID, i - 1, talveRioStream.getMember(), talveRioStream.getZegoDevice());
        }
    }

    /** Commands sent by RoomCommandSender and the host hand-over go to the screen's event keys. */
    @Override
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
        LogUtils.d("收到房间指令:" + command);
        ZegoMessage message = GsonUtils.fromJson(command, new ZegoMessageTypeToken().getType());
        // A null parse result ends handling.
        if (message == null) return;
        switch (message.getMsgType()) {
            case "mic":
                // Each type parses its extra into its own command class and stamps the sender on
                // it before posting.
                MicCommand mic = GsonUtils.fromJson(message.getExtra(), new MicCommandTypeToken().getType());
                mic.setZegoUser(fromUser);
                LiveEventBus.get("mic_receive").post(mic);
                break;
            case "cam":
                VideoCommand cam = GsonUtils.fromJson(message.getExtra(), new VideoCommandTypeToken().getType());
                cam.setZegoUser(fromUser);
                LiveEventBus.get("video_receive").post(cam);
                break;
            case "host":
                HostCommand host = GsonUtils.fromJson(message.getExtra(), new HostCommandTypeToken().getType());
                host.setZegoUser(fromUser);
                LiveEventBus.get("host_receive").post(host);
                break;
            case "reload":
                ReloadCommand reload = GsonUtils.fromJson(message.getExtra(), new ReloadCommandTypeToken().getType());
                reload.setZegoUser(fromUser);
                LiveEventBus.get("sync_server").post(reload);
                break;
            // refuse is only logged with the sender's name and the state; nothing is posted.
            case "refuse":
                RefuseCommand refuse = GsonUtils.fromJson(message.getExtra(), new RefuseCommandTypeToken().getType());
                LogUtils.i(fromUser.userName + "拒绝了请求:" + refuse.getState());
                break;
            default:
                break;
        }
    }

    /** The loudest remote stream above level 10 is named as the speaker; silence clears it. */
    @Override
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        String loudest = null;
        // Because max starts at 10, levels of 10 or below never count. On a tie, the first entry
        // in the map's iteration order wins.
        float max = 10f;
        for (Map.Entry<String, Float> entry : soundLevels.entrySet()) {
            if (entry.getValue() > max) {
                max = entry.getValue();
                loudest = entry.getKey();
            }
        }
        // If there is no speaker, or the speaker id has no known member, the label text is set to
        // empty.
        Member member = loudest == null ? null : viewModel.getMeetNetViewModel().getMember(loudest, viewModel.roomId);
        viewModel.nameLiveData.setValue(member == null ? "" : member.getUserName() + "正在讲话");
    }
}
