/*
 * Handles the Zego room-login result: any nonzero error code sets the failure message on the view
 * model's messageLiveData, while success, code 0, changes nothing.
 */
package app.zego.callback;

import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;

import org.json.JSONObject;

public final class RoomLoginCallback implements IZegoRoomLoginCallback {
    public final TalveRioViewModel viewModel;

    public RoomLoginCallback(TalveRioViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRoomLoginResult(int i, JSONObject jSONObject) {
        TalveRioViewModel viewModel = RoomLoginCallback.this.viewModel;
        if (i != 0) {
            viewModel.messageLiveData.setValue("登录失败");
        }
    }
}
