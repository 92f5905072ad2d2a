/*
 * Wraps the over-token POST as a NetworkBoundResource: the room id and over token become path
 * segments of api/video/room/overToken/{roomId}/{overToken}, the body is sent as given, and the
 * result is typed only as Object.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;

import okhttp3.RequestBody;

/**
 * 通知后端库更新数据
 *
 */
public final class OverTokenSource extends NetworkBoundResource<Object, RequestResult<Object>> {
    public OverTokenSource(RoomRemote remote, String roomId, String overToken, RequestBody body) {

        this.remote = remote;
        this.roomId = roomId;
        this.overToken = overToken;
        this.body = body;
    }

    public final RoomRemote remote;
    public final String roomId;
    public final String overToken;
    public final RequestBody body;

    @Override
    public LiveData<RequestResult<Object>> createCall() {
        return remote.api.postOverToken(roomId, overToken, body);
    }
}
