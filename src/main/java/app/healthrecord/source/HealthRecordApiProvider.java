package app.healthrecord.source;

import app.healthrecord.api.HealthRecordApi;
import app.network.RetrofitClient;

/**
 * Creates the Retrofit service once per provider instance and holds it for the sources.
 */
public final class HealthRecordApiProvider {
    public HealthRecordApi api;

    public HealthRecordApiProvider() {
        // The base URL is left at the server root.
        this.api = (HealthRecordApi) RetrofitClient.Companion.getInstance().createService(HealthRecordApi.class);
    }
}
