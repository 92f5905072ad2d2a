/*
 * Holds a RoomApi Retrofit service, built from the RetrofitClient instance whenever a RoomRemote
 * is created.
 */
package app.room.source;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.room.api.RoomApi;

/**
 * 房间Api对象, 提供Source调用。
 *
 */
public final class RoomRemote extends Placeholder {

    public RoomApi api = RetrofitClient.Companion.getInstance().createService(RoomApi.class);

}
