/*
 * Wraps the host's remove-member request as a NetworkBoundResource: createCall logs the room and
 * user ids at debug level, then issues GET api/video/room/close/{roomId}/{outUserId}, the
 * room-close path with the user id as an extra segment.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.LogUtils;
import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

/**
 * 房主移除房间成员
 *
 */
public final class RemoveRoomUserSource extends NetworkBoundResource<Object, RequestResult<Object>> {


    /**
     * Takes roomId, outUserId, then remote, unlike the other sources, which take remote first;
     * swapping the two string ids still compiles.
     */
    public RemoveRoomUserSource(String roomId, String outUserId, RoomRemote remote) {
        this.roomId = roomId;
        this.outUserId = outUserId;
        this.remote = remote;
    }

    public final String roomId;
    public final String outUserId;
    public final RoomRemote remote;

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        LogUtils.d("调用移除房间操作roomId" + roomId + ",用户id:" + outUserId);
        return remote.api.removeRoomUser(roomId, outUserId);
    }
}
