package app.data.livedata;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.service.api.ApiMarker;

/**
 * Holds one booking (ApiMarker) client built in the constructor and kept in the public api field.
 */
public final class BookingRepository extends Placeholder {
    public ApiMarker api;

    /**
     * Each new repository builds its own client rather than sharing one.
     */
    public BookingRepository() {
        // second argument left at its default value
        this.api = (ApiMarker) RetrofitClient.Companion.getInstance().createService(ApiMarker.class);
    }
}
