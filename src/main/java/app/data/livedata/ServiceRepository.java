/*
 * Creates a ServiceApi client through RetrofitClient's instance on construction and keeps it in a
 * public, non-final field that the ServiceRepository loaders read each time they call.
 */
package app.data.livedata;

import app.network.RetrofitClient;
import app.network.misc.Placeholder;
import app.service.api.ServiceApi;

public final class ServiceRepository extends Placeholder {
    public ServiceApi api;

    public ServiceRepository() {
        // second argument left at its default value
        this.api = (ServiceApi) RetrofitClient.Companion.getInstance().createService(ServiceApi.class);
    }
}
