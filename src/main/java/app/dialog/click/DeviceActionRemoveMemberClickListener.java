/*
 * Removes the member shown in a device action dialog from the room. It takes the room id from the
 * dialog's view model and the user id from the stream's member. It builds a removal source with
 * the network view model's remote and points that view model's action live data at the source's
 * result, then dismisses the dialog.
 */
package app.dialog.click;

import android.view.View;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.dialog.DeviceActionDialog;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;

import app.room.source.RemoveRoomUserSource;
import app.room.source.RoomRemote;

import java.util.Objects;

public final class DeviceActionRemoveMemberClickListener implements View.OnClickListener {
    public final DeviceActionDialog dialog;

    @Override
    public final void onClick(View view) {
        MeetNetViewModel meetNetViewModel = dialog.getMeetNetViewModel();
        String roomId = dialog.getTalveRioViewModel().roomId;
        Member member = dialog.getTalveRioStream().getMember();
        Integer userId;
        if (member == null) {
            userId = null;
        } else {
            userId = member.getUserId();
        }
        // A missing member or user id throws here, so no request is made and the dialog stays
        // open.
        Objects.requireNonNull(userId);
        String userIdText = String.valueOf(userId.intValue());
        // Removes the member from the room through the view model's remote source
        SingleSourceLiveData<Resource<Object>> removeUserResult = meetNetViewModel.actionLiveData;
        RoomRemote roomRemote = meetNetViewModel.getRemote();
        removeUserResult.setSource(new RemoveRoomUserSource(roomId, userIdText, roomRemote).result);
        dialog.dismiss();
    }

    public DeviceActionRemoveMemberClickListener(DeviceActionDialog dialog) {
        this.dialog = dialog;
    }
}
