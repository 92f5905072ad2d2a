package app.data.livedata;

import app.network.RetrofitClient;
import app.network.misc.BaseRepository;
import app.service.api.BookingApi;

/**
 * Holds one BookingApi client built in the constructor and kept in the public api field.
 */
public final class BookingRepository extends BaseRepository {
    public BookingApi api;

    /**
     * Each new repository builds its own client rather than sharing one.
     */
    public BookingRepository() {
        // second argument left at its default value
        this.api = (BookingApi) RetrofitClient.createService$default(RetrofitClient.Companion.getInstance(), BookingApi.class, null, 2);
    }
}
