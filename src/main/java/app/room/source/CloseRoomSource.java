/*
 * Wraps the room-close request as a NetworkBoundResource: the constructor stores the remote and
 * room id, and createCall issues GET api/video/room/close/{roomId} through the remote's RoomApi.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

/**
 * 关闭房间
 *
 */
public final class CloseRoomSource extends NetworkBoundResource<Object, RequestResult<Object>> {
    public CloseRoomSource(RoomRemote remote, String roomId) {

        this.remote = remote;
        this.roomId = roomId;
    }

    public final RoomRemote remote;
    public final String roomId;

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return remote.api.closeRoom(roomId);
    }
}
