/*
 * Builds in-room control commands and sends them through the Zego engine as custom commands. Each
 * send serializes a command bean with Gson, wraps that JSON string in a ZegoMessage tagged refuse,
 * mic or cam, serializes the wrapper again, and passes it with the room id to sendCustomCommand.
 * The engine field may be null; in that case nothing is sent and no error is raised.
 */
package app.zego.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import com.garvefen.talverio.call.bean.MicCommand;
import com.garvefen.talverio.call.bean.RefuseCommand;
import com.garvefen.talverio.call.bean.VideoCommand;
import com.garvefen.talverio.call.bean.ZegoMessage;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

/**
 * 房间指令发送
 *
 */
public final class RoomCommandSender {
    public ZegoExpressEngine engine;
    public String roomId;

    public RoomCommandSender(ZegoExpressEngine engine, String roomID) {
        this.engine = engine;
        this.roomId = roomID;
    }

    /**
     * Wraps the single user in a list, so the size check below always passes that list on; mode
     * goes into RefuseCommand unchanged.
     */
    public final void sendRefuseCommand(ZegoUser zegoUser, int mode) {
        ArrayList list = new ArrayList();
        list.add(zegoUser);
        String json = GsonUtils.toJson(new RefuseCommand(mode));
        ZegoMessage message = new ZegoMessage("refuse", json);

        ZegoExpressEngine it = this.engine;
        if (it != null) {
            String str = this.roomId;
            String json2 = GsonUtils.toJson(message);
            ArrayList list2 = list.size() <= 0 ? null : list;
            it.sendCustomCommand(str, json2, list2, NoopCustomCommandCallbackB.INSTANCE);
        }
    }

    public final void sendMicCommand(ArrayList<ZegoUser> list, boolean open) {
        // open=true encodes as 0 and false as 1, so sendMicCommand(list, true) sends
        // MicCommand(0).
        String json = GsonUtils.toJson(new MicCommand(open ? 0 : 1));
        ZegoMessage message = new ZegoMessage("mic", json);
        LogUtils.d("数据的字符串信息为:" + GsonUtils.toJson(message));

        ZegoExpressEngine it = this.engine;
        if (it != null) {
            // An empty recipient list is handed to the SDK as null rather than as an empty list.
            it.sendCustomCommand(this.roomId, GsonUtils.toJson(message), list.size() <= 0 ? null : list, MicCommandCallback.INSTANCE);
        }
    }

    public final void sendVideoCommand(ArrayList<ZegoUser> list, boolean open) {
        String json = GsonUtils.toJson(new VideoCommand(open ? 0 : 1));
        ZegoMessage message = new ZegoMessage("cam", json);

        ZegoExpressEngine it = this.engine;
        if (it != null) {
            it.sendCustomCommand(this.roomId, GsonUtils.toJson(message), list.size() <= 0 ? null : list, CamCommandCallback.INSTANCE);
        }
    }
}
