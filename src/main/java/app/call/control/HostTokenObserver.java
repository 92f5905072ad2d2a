/*
 * Observes the host-token request. Once a token arrives, it wraps it in a host command and sends
 * that command over the engine to the controller's user list.
 */
package app.call.control;

import com.blankj.utilcode.util.LogUtils;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.bean.HostCommand;
import com.garvefen.talverio.call.bean.RoomHostToken;
import com.garvefen.talverio.call.bean.ZegoMessage;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoUser;

import com.blankj.utilcode.util.GsonUtils;
import app.zego.callback.RoomCommandSender;
import app.zego.callback.SendCommandCallback;

import java.util.ArrayList;
import java.util.Objects;

public final class HostTokenObserver implements Observer {

    public final CallUiController controller;

    @Override
    public final void onChanged(Object o) {
        Resource resource = (Resource) o;
        // Branches on the status position in its enum rather than by name. With ordinal 0, the
        // token is sent; with 1, the message is shown as a toast; with 2, a loading line is
        // logged; any other value is ignored.
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    LogUtils.d("------加载中-------");
                }
            } else {
                controller.showToast(resource.getMessage());
            }
        } else {
            RoomCommandSender sender = controller.talveRioViewModel.getCommandSender();
            ArrayList<ZegoUser> host = controller.userList;
            Object data = resource.getData();
            // A status of ordinal 0 with no data throws here before anything is sent.
            Objects.requireNonNull(data);
            String overToken = ((RoomHostToken) data).getOverToken();
            Integer type = 0;
            // The token is serialised as a HostCommand with type 0, and that JSON is then nested
            // as the payload of a message tagged "host", so it ends up JSON inside JSON.
            String command = GsonUtils.toJson(new HostCommand(type, overToken));
            ZegoMessage message = new ZegoMessage("host", command);
            ZegoExpressEngine engine = sender.engine;
            // With no engine on the sender, the command is silently dropped.
            if (engine != null) {
                // an empty target list sends the command to the whole room
                engine.sendCustomCommand(sender.roomId, GsonUtils.toJson(message), host.size() <= 0 ? null : host,
                        SendCommandCallback.INSTANCE);
            }
        }
    }

    public HostTokenObserver(CallUiController controller) {
        this.controller = controller;
    }
}
