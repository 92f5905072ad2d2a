/*
 * Confirm-button handler that starts a host-token request for the current room. The result goes to
 * the meet view model's token LiveData, whose Resource<RoomHostToken> values are the kind
 * HostTokenObserver reads.
 */
package app.call.control;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.bean.RoomHostToken;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;

import app.room.source.RoomHostTokenSource;
import app.room.source.RoomRemote;

public final class HostTokenRequest implements OnConfirmListener {

    public final CallUiController controller;

    @Override
    public final void onConfirm() {
        MeetNetViewModel meetNetViewModel = controller.meetNetViewModel;
        String roomId = controller.talveRioViewModel.roomId;
        SingleSourceLiveData<Resource<RoomHostToken>> hostTokenResult = meetNetViewModel.tokenLiveData;
        RoomRemote roomRemote = meetNetViewModel.getRemote();
        // Each confirm replaces the LiveData's source with a new request, so an earlier pending
        // request stops being followed.
        hostTokenResult.setSource(new RoomHostTokenSource(roomRemote, roomId).result);
    }

    public HostTokenRequest(CallUiController controller) {
        this.controller = controller;
    }
}
