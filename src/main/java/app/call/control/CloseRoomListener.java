/*
 * Handles the close-room dialog's choices. Closing the room points the meet view model's result
 * LiveData at a new close request for the current room, so its observers get the outcome. Exiting
 * releases the call view model and then finishes the hosting activity. Cancelling does nothing.
 */
package app.call.control;

import android.app.Activity;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.dialog.CloseRoomDialog;
import com.garvefen.talverio.call.viewmodel.MeetNetViewModel;

import app.room.source.CloseRoomSource;
import app.room.source.RoomRemote;

public final class CloseRoomListener implements CloseRoomDialog.CloseListener {

    public final CallUiController controller;

    public CloseRoomListener(CallUiController controller) {
        this.controller = controller;
    }

    @Override
    public void onCloseRoom() {
        MeetNetViewModel meetNetViewModel = controller.meetNetViewModel;
        String roomId = controller.talveRioViewModel.roomId;
        SingleSourceLiveData<Resource<Object>> closeRoomResult = meetNetViewModel.resultLiveData;
        RoomRemote roomRemote = meetNetViewModel.getRemote();
        // setSource replaces whatever request the LiveData was following, so only the newest close
        // request is reported.
        closeRoomResult.setSource(new CloseRoomSource(roomRemote, roomId).result);
    }

    @Override
    public void onExitRoom() {
        // The view model is released before the activity is finished.
        controller.talveRioViewModel.release();
        ((Activity) controller.context).finish();
    }

    @Override
    public void onCancel() {
    }
}
