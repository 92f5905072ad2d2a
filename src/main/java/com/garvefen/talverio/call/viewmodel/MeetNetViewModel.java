/*
 * Turns meeting network calls into observable results. Each load method gets the shared
 * RoomRemote, wraps the request in a source object for that endpoint, and hands the source's
 * result to one SingleSourceLiveData field that the UI observes. ServiceFactory creates the
 * RoomRemote lazily on the first getRemote call, and every later request reuses it. The members
 * map is read by stream ID through getMember.
 */
package com.garvefen.talverio.call.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.garvefen.common.livedata.SingleSourceLiveData;
import app.network.JsonRequestBody;
import com.garvefen.common.network.model.Resource;
import com.garvefen.talverio.call.bean.MeetHistory;
import com.garvefen.talverio.call.bean.Member;
import com.garvefen.talverio.call.bean.RoomHostToken;
import com.garvefen.talverio.call.bean.TalveRioSource;
import com.garvefen.talverio.call.bean.VideoRoom;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import app.room.source.JoinRoomSource;
import app.room.source.MeetHistoryPageSource;
import app.room.source.OverTokenSource;
import app.room.source.RoomDataSource;
import app.room.source.RoomDetailSource;
import app.room.source.RoomRemote;

public final class MeetNetViewModel extends AndroidViewModel {
    public MeetNetViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
    /**
     * Holds the one RoomRemote. The lazy delegate calls ServiceFactory.invoke on the first
     * getValue and returns that same instance afterwards.
     */
    public final Lazy remoteLazy = LazyKt.lazy(ServiceFactory.INSTANCE);

    public final SingleSourceLiveData<Resource<MeetHistory>> historyLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Object>> objectLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<VideoRoom>> roomLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<VideoRoom>> roomDetailLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<TalveRioSource>> meetSourceLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<Object>> actionLiveData = new SingleSourceLiveData<>();
    /**
     * Member details keyed by stream ID, the key getMember uses for its lookup.
     */
    public final HashMap<String, Member> members = new HashMap<>();
    public final SingleSourceLiveData<Resource<Object>> resultLiveData = new SingleSourceLiveData<>();
    public final SingleSourceLiveData<Resource<RoomHostToken>> tokenLiveData = new SingleSourceLiveData<>();


    /**
     * Requests one page of meeting history: i is the page, i2 the page size, j the user ID, i3 the
     * user type and i4 an optional state. The map is serialised to a JSON body, and the page
     * source's result becomes the source of historyLiveData. For example, loadHistory(1, 20, 42L,
     * 0, -1) sends page, size, userId and userType but no state key.
     */
    public final void loadHistory(int i, int i2, long j, int i3, int i4) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", Integer.valueOf(i));
        hashMap.put("size", Integer.valueOf(i2));
        hashMap.put("userId", Long.valueOf(j));
        hashMap.put("userType", Integer.valueOf(i3));
        // -1 means no state filter
        if (i4 != -1) {
            hashMap.put("state", Integer.valueOf(i4));
        }
        SingleSourceLiveData<Resource<MeetHistory>> singleSourceLiveData = this.historyLiveData;
        RoomRemote remote = getRemote();
        RequestBody requestBody = JsonRequestBody.toRequestBody(hashMap);
        // Fails with a NullPointerException if the lazy remote came back null, before any source
        // is created.
        Objects.requireNonNull(remote);
        Intrinsics.checkNotNullParameter(requestBody, "body");
        singleSourceLiveData.setSource(new MeetHistoryPageSource(remote, requestBody).result);
    }

    /**
     * The first call runs ServiceFactory to build the RoomRemote, and later calls return the same
     * object.
     */
    public final RoomRemote getRemote() {
        return (RoomRemote) this.remoteLazy.getValue();
    }

    /**
     * Looks the member up by stream ID alone. Both arguments must be non-null or the checks throw,
     * and the result is null when no member is stored under that ID.
     */
    public final Member getMember(String streamId, String roomId) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        return this.members.get(streamId);
    }

    /**
     * Routes a RoomDetailSource result for the room into roomDetailLiveData.
     */
    public final void loadRoomDetail(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        SingleSourceLiveData<Resource<VideoRoom>> singleSourceLiveData = this.roomDetailLiveData;
        RoomRemote remote = getRemote();
        Objects.requireNonNull(remote);
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        singleSourceLiveData.setSource(new RoomDetailSource(remote, roomId).result);
    }

    /**
     * Routes a RoomDataSource result for the room into meetSourceLiveData.
     */
    public final void loadMeetSource(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        SingleSourceLiveData<Resource<TalveRioSource>> singleSourceLiveData = this.meetSourceLiveData;
        RoomRemote remote = getRemote();
        Objects.requireNonNull(remote);
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        singleSourceLiveData.setSource(new RoomDataSource(remote, roomId).result);
    }

    /**
     * Joins the room again, so roomLiveData brings the current members and host.
     */
    public final void fetchRoom(String roomId) {
        roomLiveData.setSource(new JoinRoomSource(getRemote(), roomId).result);
    }

    /**
     * Hands the host role over with the token the former host sent; the result arrives in
     * objectLiveData.
     */
    public final void getJoinSignResult(String roomId, String overToken) {
        // The body is JSON built from an empty map, and the room ID and token go to the source as
        // separate arguments.
        objectLiveData.setSource(new OverTokenSource(getRemote(), roomId, overToken, JsonRequestBody.toRequestBody(new HashMap<>())).result);
    }
}
