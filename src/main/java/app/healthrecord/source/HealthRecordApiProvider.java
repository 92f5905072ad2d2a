package app.healthrecord.source;

import app.healthrecord.api.HealthRecordApi;
import app.network.RetrofitClient;

/**
 * Creates the Retrofit service once per provider instance and holds it for the sources.
 */
public final class HealthRecordApiProvider {
    public HealthRecordApi api;

    public HealthRecordApiProvider() {
        // The value 2 is a default-argument mask, so the second argument is left to its default.
        this.api = (HealthRecordApi) RetrofitClient.createService$default(RetrofitClient.Companion.getInstance(), HealthRecordApi.class, null, 2);
    }
}
