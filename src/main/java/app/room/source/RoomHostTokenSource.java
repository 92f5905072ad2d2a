/*
 * Wraps the host control-token fetch as a NetworkBoundResource: createCall calls
 * RoomApi.getOverToken, GET api/video/room/over/token/{roomId}, and returns a RoomHostToken
 * result; OverTokenSource is the separate POST that carries a token.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.RoomHostToken;

/**
 * 获取主持人token
 *
 */
public final class RoomHostTokenSource extends NetworkBoundResource<RoomHostToken, RequestResult<RoomHostToken>> {
    public RoomHostTokenSource(RoomRemote remote, String roomId) {

        this.remote = remote;
        this.roomId = roomId;
    }

    public final RoomRemote remote;
    public final String roomId;

    @Override
    public LiveData<RequestResult<RoomHostToken>> createCall() {
        return remote.api.getOverToken(roomId);
    }
}
