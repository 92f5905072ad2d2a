package app.room.api;

import androidx.lifecycle.LiveData;

import com.garvefen.common.network.model.RequestResult;
import com.garvefen.talverio.call.bean.MeetHistory;
import com.garvefen.talverio.call.bean.RoomHostToken;
import com.garvefen.talverio.call.bean.TalveRioSource;
import com.garvefen.talverio.call.bean.VideoRoom;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 房间相关Api:
 * <p>
 * * getRoomDetail:获取房间详情
 * * getRoomData:获取会中状态
 * * getOverToken:主持人获取会议控制token
 * * closeRoom:房主关闭房间
 *
 */

public interface RoomApi {

    /**
     * 加入房间
     */
    @GET("api/video/room/join/{roomId}")
    LiveData<RequestResult<VideoRoom>> joinRoom(@Path("roomId") String roomId);

    /**
     * 历史会议列表分页
     */
    @POST("api/video/room/brief/pageList")
    LiveData<RequestResult<MeetHistory>> getMeetHistoryPage(@Body RequestBody body);

    /**
     * 房间移除成员
     */
    @GET("api/video/room/close/{roomId}/{outUserId}")
    LiveData<RequestResult<Object>> removeRoomUser(
            @Path("roomId") String roomId,
            @Path("outUserId") String outUserId
    );

    /**
     * 拉取会中状态数据
     */
    @GET("api/video/room/data/{roomId}")
    LiveData<RequestResult<TalveRioSource>> getRoomData(@Path("roomId") String roomId);


    /**
     * 获取房间详情信息
     */
    @GET("api/video/room/detail/{roomId}")
    LiveData<RequestResult<VideoRoom>> getRoomDetail(@Path("roomId") String roomId);

    /**
     *  主持人获取会议控制token
     */
    @GET("api/video/room/over/token/{roomId}")
    LiveData<RequestResult<RoomHostToken>> getOverToken(@Path("roomId") String roomId);


    /**
     *  通知后端库更新数据
     */
    @POST("api/video/room/overToken/{roomId}/{overToken}")
    LiveData<RequestResult<Object>> postOverToken(@Path("roomId") String roomId, @Path("overToken") String overToken,
                                                  @Body RequestBody body
    );


    /**
     * 关闭房间
     */
    @GET("api/video/room/close/{roomId}")
    LiveData<RequestResult<Object>> closeRoom(@Path("roomId") String roomId);

}
