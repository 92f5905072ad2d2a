/*
 * Wraps the room-detail GET as a NetworkBoundResource; createCall returns RoomApi.getRoomDetail
 * for the stored room id, giving a RequestResult that carries a VideoRoom, the same payload type
 * JoinRoomSource yields.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.VideoRoom;

/**
 * 房间详情
 *
 */
public final class RoomDetailSource extends NetworkBoundResource<VideoRoom, RequestResult<VideoRoom>> {
    public RoomDetailSource(RoomRemote remote, String roomId) {

        this.remote = remote;
        this.roomId = roomId;
    }

    public final RoomRemote remote;
    public final String roomId;

    @Override
    public LiveData<RequestResult<VideoRoom>> createCall() {
        return remote.api.getRoomDetail(roomId);
    }
}
