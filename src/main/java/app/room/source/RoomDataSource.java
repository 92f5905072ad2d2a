package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.TalveRioSource;

/**
 * 会中状态数据
 *
 */
public final class RoomDataSource extends NetworkBoundResource<TalveRioSource, RequestResult<TalveRioSource>> {
    public RoomDataSource(RoomRemote remote, String roomId) {

        this.remote = remote;
        this.roomId = roomId;
    }

    public final RoomRemote remote;
    public final String roomId;

    @Override
    public LiveData<RequestResult<TalveRioSource>> createCall() {
        // Pulls the in-meeting state for roomId as TalveRioSource; each createCall issues a fresh
        // GET rather than reusing an earlier response.
        return remote.api.getRoomData(roomId);
    }
}
