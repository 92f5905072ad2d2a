/*
 * Wraps the join-room request as a NetworkBoundResource; createCall returns RoomApi.joinRoom for
 * the stored room id, giving a LiveData of RequestResult that carries a VideoRoom, the same
 * payload type RoomDetailSource yields.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.VideoRoom;

/**
 * 加入房间
 *
 */
public final class JoinRoomSource extends NetworkBoundResource<VideoRoom, RequestResult<VideoRoom>> {
    public JoinRoomSource(RoomRemote remote, String roomId) {

        this.remote = remote;
        this.roomId = roomId;
    }

    public final RoomRemote remote;
    public final String roomId;

    @Override
    public LiveData<RequestResult<VideoRoom>> createCall() {
        return remote.api.joinRoom(roomId);
    }
}
