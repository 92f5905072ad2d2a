/*
 * Wraps the paged meeting-history request as a NetworkBoundResource; the caller supplies a
 * ready-built RequestBody, and createCall posts that body unchanged to
 * api/video/room/brief/pageList, returning a RequestResult that carries MeetHistory.
 */
package app.room.source;

import androidx.lifecycle.LiveData;

import app.network.NetworkBoundResource;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.MeetHistory;

import okhttp3.RequestBody;

/**
 * 历史会议列表分页
 *
 */
public final class MeetHistoryPageSource extends NetworkBoundResource<MeetHistory, RequestResult<MeetHistory>> {
    public MeetHistoryPageSource(RoomRemote remote, RequestBody body) {

        this.remote = remote;
        this.body = body;
    }

    public final RoomRemote remote;
    public final RequestBody body;

    @Override
    public LiveData<RequestResult<MeetHistory>> createCall() {
        return remote.api.getMeetHistoryPage(body);
    }
}
